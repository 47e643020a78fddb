/*
 * Receives one brand's product count and folds it into the totalCount LiveData owned by the
 * BrandDivideObserver that created it.
 */
package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Adds each reported count to the running total.
 */
public class CountChangeObserver implements Observer<Integer> {
    public final BrandDivideObserver brandDivideObserver;

    public CountChangeObserver(BrandDivideObserver brandDivideObserver) {
        super();
        this.brandDivideObserver = brandDivideObserver;
    }

    @Override
    public void onChanged(Integer orgDataBeanList) {
        // With no value yet, the count is stored as is; otherwise it is added. For example,
        // replies of 3 then 5 give 3, then 3 + 5 = 8.
        if (brandDivideObserver.totalCount.getValue() != null) {
            MutableLiveData totalCount = brandDivideObserver.totalCount;
            int current = (Integer) totalCount.getValue();
            totalCount.setValue(orgDataBeanList.intValue() + current);
        } else {
            brandDivideObserver.totalCount.setValue(orgDataBeanList);
        }
    }
}

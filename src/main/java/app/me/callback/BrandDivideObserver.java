/*
 * Feeds the brand division list into the activity's adapter. With a loadState of 1 the stored
 * divideList is cleared first, so the new groups replace the old ones; otherwise they are
 * appended. The adapter is handed a new list, never divideList itself, always with state 0.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_me.activity.MyBillBrandActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 品牌分组列表回调
 */
public class BrandDivideObserver implements Observer {

    public final MyBillBrandActivity activity;

    public BrandDivideObserver(MyBillBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        final UserFootPrintInfo data = (UserFootPrintInfo) object;
        // With no data the adapter gets an empty list, but divideList is cleared only when the
        // load state is 1.
        if (null == data) {
            if (activity.loadState == 1) {
                activity.divideList.clear();
            }
            activity.setAdapterDataWithState(new ArrayList<>(), 0);
            return;
        }
        List<UserFootPrintInfo.DivideBean> dataList = data.getBrandDivide();
        if (activity.loadState == 1) {
            activity.divideList.clear();
        }
        activity.divideList.addAll(dataList);
        activity.setAdapterDataWithState(new ArrayList<>(activity.divideList), 0);
    }
}

/*
 * Turns a UserFootPrintInfo into a product total across brands. A missing or empty brand list sets
 * totalCount to 0. Otherwise one getProductTotal request starts per brand, and CountChangeObserver
 * folds each reply into the shared totalCount.
 */
package app.viewmodel.main;


import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;

public class BrandDivideObserver implements Observer<UserFootPrintInfo> {

    public final MainViewModel viewModel;
    public final MutableLiveData totalCount;

    public BrandDivideObserver(MainViewModel mainViewModel, MutableLiveData mutableLiveData) {
        viewModel = mainViewModel;
        totalCount = mutableLiveData;
    }

    @Override
    public void onChanged(UserFootPrintInfo userFootPrintInfo) {
        // A null info, such as getFootPrint posts on empty data, and an empty brand list both
        // yield 0 without any request.
        if (userFootPrintInfo == null || userFootPrintInfo.getBrandDivide() == null ||userFootPrintInfo.getBrandDivide().size() <= 0) {
            totalCount.setValue(0);
        } else {
            // Each brand's shop domain comes from parsing its private domain string. The sums
            // build on whatever totalCount already holds when each reply arrives.
            for (UserFootPrintInfo.DivideBean bean :
                    userFootPrintInfo.getBrandDivide()) {
                // One product-total request per brand, each summed into totalCount by a
                // CountChangeObserver observed on the owner from com.blankj.utilcode.util.ActivityUtils.getTopActivity().
                viewModel.getProductTotal(PrivateDomainListBean.toList(bean.getPrivateDomain()).getShopDomain(), bean.getBrandId()).observe((LifecycleOwner) com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new CountChangeObserver(this));
            }
        }
    }
}

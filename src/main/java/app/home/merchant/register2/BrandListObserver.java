/*
 * On each event it receives, rebuilds the fragment's brand list from the brand rows on screen and
 * stores it in the hosting registration activity's join parameters.
 */
package app.home.merchant.register2;

import androidx.lifecycle.Observer;

import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;

public final class BrandListObserver implements Observer {
    public final MerCompanyFragment fragment;

    public BrandListObserver(MerCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        ((RegisterMerchantActivity) fragment.getActivity()).joinParam.setBrandNameList(fragment.collectBrands());
    }
}

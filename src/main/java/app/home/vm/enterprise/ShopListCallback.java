/*
 * Unwraps a page of AffiliatesShopBean records and stores just the record list in
 * EnterpriseOrgViewModel.shopsLiveData, creating that LiveData on first delivery.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.AffiliatesShopBean;
import com.garrario.module_base.entity.main.PageRecordList;

public class ShopListCallback extends BaseSubscriber<PageRecordList<AffiliatesShopBean>> {

    public final EnterpriseOrgViewModel viewModel;

    public ShopListCallback(EnterpriseOrgViewModel vm, int loading, BaseViewModel viewModel) {
        super(loading, viewModel);
        this.viewModel = vm;
    }

    @Override
    public void onData(PageRecordList<AffiliatesShopBean> data) {
        // The field starts null, so an observer must read it after the first page arrives to get a
        // live reference.
        if (viewModel.shopsLiveData == null) {
            viewModel.shopsLiveData = new MutableLiveData<>();
        }
        // data must be non-null. Paging details beyond getRecordList are not passed on.
        viewModel.shopsLiveData.setValue(data.getRecordList());
    }
}

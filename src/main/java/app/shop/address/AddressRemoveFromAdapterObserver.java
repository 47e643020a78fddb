/*
 * Removes a captured address bean from a quick adapter once the delete request's LiveData emits.
 * The emitted string is ignored, and removal goes by the bean object, not by a position.
 */
package app.shop.address;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_shop.entity.address.AddressListBean;

public final class AddressRemoveFromAdapterObserver implements Observer<String> {

    public final BaseQuickAdapter adapter;
    public final AddressListBean bean;

    public AddressRemoveFromAdapterObserver(BaseQuickAdapter adapter, AddressListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onChanged(String s) {
        adapter.remove(bean);
    }
}

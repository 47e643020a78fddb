/*
 * Dispatches taps on the edit and delete buttons inside rows of the mine address list. Edit
 * records the row index on the activity and opens the create/edit route with that row's bean.
 * Delete shows a list dialog handled by AddressDeleteConfirmCallback, which gets the same adapter
 * and position.
 */
package app.shop.address;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.activity.address.AddressMineActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.ArrayList;
import java.util.List;

import app.attrs.AppUtils;
import app.shop.web.CommonUtils;

public final class AddressMineChildClickListener implements OnItemChildClickListener {

    public final AddressMineActivity activity;

    public AddressMineChildClickListener(AddressMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_edit) {
            // Stored so that AddressMineActionObserver can remove this row if the edit screen
            // later reports a delete.
            activity.selectedIndex = position;
            AppUtils.navigateWithParam("/shop/create_edit_address", (AddressListBean) adapter.getData().get(position));
        } else if (view.getId() == R.id.btn_delete) {
            // Entry order matters: the confirm text sits at index 0, the value
            // AddressDeleteConfirmCallback checks before deleting, and cancel sits at 1.
            List<String> items = new ArrayList<>();
            items.add(activity.getString(cn.rongcloud.im.R.string.ensure_delete_address));
            items.add(activity.getString(cn.rongcloud.im.R.string.text_cancel));
            CommonUtils.showListDialogWithCancel(activity, items, new AddressDeleteConfirmCallback(activity, adapter, position));
        }
    }
}

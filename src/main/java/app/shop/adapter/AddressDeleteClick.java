/*
 * Asks for confirmation before an address is deleted, handing the activity and the row position to
 * AddressDeleteCallback. The adapter's callback must be AddressManageActivity, whose context and
 * string resources are used for the dialog.
 */
package app.shop.adapter;

import android.view.View;

import cn.rongcloud.im.R;

import app.shop.address.AddressDeleteCallback;
import app.shop.address.AddressListener;
import app.shop.web.CommonUtils;

import com.garrario.module_shop.activity.address.AddressManageActivity;

public class AddressDeleteClick implements View.OnClickListener {
    public final AddressManageAdapter adapter;
    /**
     * The position is captured when the row is bound, not when it is tapped.
     */
    public final int position;

    public AddressDeleteClick(AddressManageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AddressListener listener = adapter.callback;
        int position = this.position;
        CommonUtils.showDefaultConfirm(((AddressManageActivity) listener).mContext, ((AddressManageActivity) listener).getString(R.string.ensure_delete_address), new AddressDeleteCallback(((AddressManageActivity) listener),position));
    }
}

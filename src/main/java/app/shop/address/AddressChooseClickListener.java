/*
 * Handles a tap on a child view inside a row of the address choose screen. It reads that row's
 * bean and puts it in a result intent under "addressBean". It returns the intent with RESULT_OK
 * and finishes the activity, so the caller gets the chosen address.
 */
package app.shop.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrario.module_shop.activity.address.AddressChooseActivity;
import com.garrario.module_shop.entity.address.AddressChooseListBean;

public final class AddressChooseClickListener implements OnItemChildClickListener {

    public final AddressChooseActivity activity;

    public AddressChooseClickListener(AddressChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored, and position is looked up in the activity's
        // addressAdapter, so the tapped list must be that adapter's list.
        AddressChooseListBean bean = activity.addressAdapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("addressBean", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

/*
 * Renders the address list on the manage screen, treating a null list as empty. An empty list
 * hides the recycler view and shows a footer view in baseLayout. A non-empty list hides baseLayout
 * and hands the items to the adapter with state 0.
 */
package app.shop.address;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.ArrayList;
import java.util.List;

public final class AddressListObserver implements Observer<List<AddressListBean>> {

    public final AddressManageActivity activity;

    public AddressListObserver(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<AddressListBean> addressListBeans) {
        final List<AddressListBean> items = addressListBeans == null ? new ArrayList<>() : addressListBeans;
        if (items.size() == 0) {
            // Old views are removed first so that repeated empty results do not stack several
            // footers.
            activity.baseLayout.removeAllViews();
            activity.baseLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.baseLayout.addView(activity.createFooterView());
        } else {
            // At 20 or more addresses the right title text is set to empty; with 19 it is left as
            // it was.
            if (items.size() >= 20) {
                activity.setRightTitleText("");
            }
            activity.baseLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.setAdapterDataWithState(items, 0);
        }
    }
}

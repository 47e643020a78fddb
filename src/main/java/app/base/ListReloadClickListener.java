/*
 * Retry click that sets PageState to 0, the state in which setData replaces the list and clears it
 * on no data, then calls reloadData.
 */
package app.base;

import android.view.View;

public final class ListReloadClickListener implements View.OnClickListener {

    public final BaseMvvmFragment fragment;

    public ListReloadClickListener(BaseMvvmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.PageState = 0;
        fragment.reloadData();
    }
}

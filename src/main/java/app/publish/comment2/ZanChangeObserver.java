/*
 * Reloads the liked-users list whenever a zan_change_event arrives, ignoring the value it carries.
 */
package app.publish.comment2;

import androidx.lifecycle.Observer;

public final class ZanChangeObserver implements Observer {
    public final UserListFragment fragment;

    public ZanChangeObserver(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.onRefresh();
    }
}

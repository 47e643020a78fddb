package app.publish.comment2;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public final class UserListObserver implements Observer {
    public final UserListFragment fragment;

    public UserListObserver(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List result = (List) value;
        // A null or empty list keeps the old rows, shows the empty state and passes null as the
        // empty text.
        if (result != null && !result.isEmpty()) {
            fragment.loadHelper.setData(result, fragment.isRefresh);
        } else {
            fragment.showEmptyState();
            fragment.setEmptyText(null);
        }
        // These refresh-layout calls run after every result, empty or not, matching those in
        // onRefresh.
        SmartRefreshLayout refreshLayout = fragment.refreshLayout;
        refreshLayout.A = false;
        refreshLayout.t(false);
    }
}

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
        // A null or empty list keeps the old rows and shows the empty view with its default text.
        if (result != null && !result.isEmpty()) {
            fragment.setListData(result);
        } else {
            fragment.showEmptyView();
        }
        // These refresh-layout calls run after every result, empty or not, matching those in
        // onRefresh.
        SmartRefreshLayout refreshLayout = fragment.refreshLayout;
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }
}

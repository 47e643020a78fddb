/*
 * Lists the users who liked one item, identified by the detailsId, state and host arguments. Each
 * load asks the view model for the whole list at once. Pull to refresh and load more are switched
 * off here, and again in UserListObserver once data arrives. A zan_change_event reloads the list.
 */
package app.publish.comment2;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseQuickRefreshStatusFragment;
import app.news.viewmodel2.CommentViewModel;
import app.publish.adapter.ZanUserAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.entity.UserBean;

public class UserListFragment extends BaseQuickRefreshStatusFragment<CommentViewModel, UserBean> {
    public String detailsId;
    public String state;
    public String host;

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.base_empty_top;
    }

    @Override
    public void reloadData() {
        viewModel.loadPraiseUsers(detailsId, state);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.apiPath = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        detailsId = arguments.getString("detailsId");
        state = arguments.getString("state");
        host = arguments.getString("host");
    }

    @Override
    public BaseQuickAdapter<UserBean, BaseViewHolder> createAdapter() {
        return new ZanUserAdapter();
    }

    @Override
    public void lazyLoad() {
        onRefresh();
    }

    /**
     * Unlike reloadData, this also turns refresh and load-more off before loading.
     */
    public void onRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        viewModel.loadPraiseUsers(detailsId, state);
    }

    @Override
    public void onInitialized() {
        // praiseUsers may still be null at this point, so it is created before observing to avoid
        // a NullPointerException.
        if (viewModel.praiseUsers == null) {
            viewModel.praiseUsers = new MutableLiveData<>();
        }
        viewModel.praiseUsers.observe(this, new UserListObserver(this));
        observeEvent("zan_change_event", new ZanChangeObserver(this));
    }
}

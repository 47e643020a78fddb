/*
 * Shows a paged list of the user's comments, where the int given at creation is sent as the state
 * filter. A row tap or a tap on the comment area opens the commented activity. The more button
 * offers view and delete, and delete asks for confirmation before calling the view model with the
 * remembered ids. List data and delete results come back through the live-data observers
 * registered in dataObserver.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.ActivityCommentAdapter;
import com.garrario.module_me.entity.CommentBean;
import com.garrario.module_me.impl.Searchable;
import com.garrario.module_me.vm.NoveltyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentFragment extends BaseListFragment<NoveltyViewModel, CommentBean> implements Searchable {

    private int type;

    /**
     * Ids of the last tapped row, set before any dialog opens so the dialog callbacks use the
     * right item.
     */
    private String mId;
    private String mCommentId;

    public static CommentFragment getInstance(int type) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return (CommentFragment) fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getCommentLiveData().observe(this, data -> {
            setData(data.getList());
            setTotalPage(data.getHasMore());

        });
        // The delete result triggers removeItem in the base class.
        mViewModel.getDeleteLiveDat().observe(this, data -> {
            removeItem();
        });
    }

    /**
     * Left empty, so search input does not change this list, and requests carry no title.
     */
    @Override
    public void searchByTitle(String s) {
    }

    @Override
    public void cancelSearch() {
    }

    @Override
    protected BaseQuickAdapter<CommentBean, BaseViewHolder> getAdapter() {
        return new ActivityCommentAdapter();
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemClick(adapter, view, position);
        CommentBean bean = (CommentBean) adapter.getItem(position);
        mId = bean.getId();
        mCommentId = bean.getCommentId();
        toDetail();
    }

    @Override
    protected void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.itemChildClick(adapter, view, position);
        CommentBean bean = (CommentBean) adapter.getItem(position);
        mId = bean.getId();
        mCommentId = bean.getCommentId();
        if (view.getId() == R.id.iv_item_more) {
            showDialog();
        } else if (view.getId() == R.id.comment_layout) {
            toDetail();
        }
    }

    private void showDialog() {
        List<String> list = new ArrayList<>();
        list.add("查看");
        list.add("删除");
        DialogUtils.showCancelBottomDialog(mContext, list, (position, str) -> {
            // Positions match the list built above: 0 is view, 1 is delete.
            switch (position) {
                case 0:
                    toDetail();
                    break;
                case 1:
                    show();
                    break;
            }
        });

    }

    private void toDetail() {
        // An OrgParam built with no ids is passed alongside mId.
        RouterUtil.navActOrWonderful("/publish/ACT_DETAIL",new OrgParam(),mId);
    }

    public void show() {
        DialogUtils.contentDialog(mContext, "是否删除评论?", () -> {
            // Both the row id and the comment id are sent with the delete call.
            mViewModel.getDeleteComment(mId, mCommentId);
        });
    }

    @Override
    protected void loadMoreData(int page) {
        super.loadMoreData(page);
        requestCommentData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestCommentData();
    }

    @Override
    protected void refreshData(int page) {
        super.refreshData(page);
        requestCommentData();
    }

    private void requestCommentData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        // The creation int is sent as state; category is fixed at 6 and each page asks for 10
        // comments.
        map.put("state", type);
        map.put("category", 6);
        map.put("page", page);
        map.put("count", 10);
        mViewModel.getCommentActivity(map);
    }
}

/*
 * Shows one user's novelty records as a paged list. The integer value passed through getInstance
 * decides how rows look and act: 0 and 1 show novelty cards, each followed by an interaction bar,
 * 2 shows comments, and 3 and 4 use the release binder. Each first load, refresh, next page or
 * search sends the same request map from getMap to NoveltyViewModel, and dataObserver turns the
 * returned page into adapter rows. Click callbacks from the item binders store the chosen item's
 * ids and position in fields, which detail navigation, the delete dialogs and the delete observer
 * read later. Collect and like taps queue a runnable that runs when the view model returns the new
 * count.
 */
package com.garrario.module_me.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.adapter.SpaceItemBinder;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.CdzUtil;
import com.garrario.module_me.adapter.binder.NoveltyCommentItemBinder;
import com.garrario.module_me.adapter.binder.NoveltyReleaseItemBinder;
import com.garrario.module_me.impl.Search;
import com.garrario.module_me.vm.NoveltyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoveltyTypeFragment extends BaseListBinderFragment<NoveltyViewModel>
        implements NoveltyItemBinder.NoveltyListener, NoveltyCommentItemBinder.CommentMoreListener
        , NoveltyReleaseItemBinder.ReleaseMoreListener, CdzItemBinder.CdzListener, Search {
    /**
     * Adapter position of the item last passed to clickNovelty; the delete observer removes the
     * row at this position.
     */
    private int mClickPosition;
    private String keyword = "";
    /**
     * Tab state from the "value" argument, read in onCreate, with 4 used when the argument is
     * absent. It selects the binders, the row layout, the request state and the delete call.
     */
    protected int value;
    private String commentId;
    private String noveltyId;
    private String mExamine;
    /**
     * Pending UI update for the last collect or like tap; it runs when the view model reports the
     * new count.
     */
    private Runnable runnable;
    private String mNumber;//点赞 - 收藏返回数量
    /**
     * Assigned only when value is 0 or 1 in addItemBinder; for other values it stays null, which
     * the CDZ event handler checks for.
     */
    private CdzItemBinder mSpdfItemBinder;

    /**
     * Stores the review state, both ids and the position of the tapped item, for later use by
     * navigation and the delete flow.
     */
    private void clickNovelty(NoveltyListBean publish, int position) {
        mExamine = publish.getExamine();
        commentId = publish.getCommentId();
        noveltyId = publish.getNoveltyId();
        mClickPosition = position;
    }

    /**
     * Puts state into the arguments under "value", where onCreate reads it back.
     */
    public static NoveltyTypeFragment getInstance(int state) {
        NoveltyTypeFragment relationFragment = new NoveltyTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("value", state);
        relationFragment.setArguments(bundle);
        return relationFragment;
    }

    private List<String> getList() {
        return new ArrayList<>();
    }

    /**
     * Builds the request map shared by first load, refresh and load more. category is fixed at 5
     * and count at 10, and page comes from the base class, so one map serves every page. keyword
     * stays empty until searchByTitle sets it.
     */
    private HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("category", 5);
        map.put("state", value);
        map.put("page", page);
        map.put("count", 10);
        map.put("keyword", keyword);
        return map;
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Every list begins with a String row, which dataObserver supplies as "Space".
        adapter.addItemBinder(String.class, new SpaceItemBinder());
        // NoveltyListBean gets one binder chosen by value; any other value registers no binder for
        // it.
        switch (value) {
            case 0:
            case 1:
                adapter.addItemBinder(NoveltyListBean.class, new NoveltyItemBinder(getActivity()).setNoveltyListener(this));
                // The CdzBean binder is kept in a field so that collect, like and event updates
                // can refresh its rows.
                adapter.addItemBinder(CdzBean.class, mSpdfItemBinder = new CdzItemBinder().setClickListener(this));
                break;
            case 2:
                adapter.addItemBinder(NoveltyListBean.class, new NoveltyCommentItemBinder(getActivity()).setMoreListener(this));
                break;
            case 3:
            case 4:
                adapter.addItemBinder(NoveltyListBean.class, new NoveltyReleaseItemBinder(getActivity()).setMoreListener(this));
                break;
        }
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    public void clickToDetail(NoveltyListBean listBean) {
        // Only the ids needed for navigation are stored here; the click position is not recorded.
        mExamine = listBean.getExamine();
        commentId = listBean.getCommentId();
        noveltyId = listBean.getNoveltyId();
        toNoveltyDetail();
    }

    @Override
    public void collectLikeClick(CdzBean itemData, int view) {
        String id = itemData.getId();
        // view 0 toggles collect and view 1 toggles like. The current selection picks cancel or
        // confirm, and the runnable passes "1" to the binder after a cancel and "0" after a
        // confirm.
        switch (view) {
            case 0:
                //收藏
                if (CdzUtil.getCollectSelect(itemData.getCollection())) {
                    mViewModel.getCancelCollectLikeShare(id, view);
                    // The lambda reads mNumber when it runs, so it sees the count delivered by the
                    // view model, not the value at tap time.
                    runnable = () -> mSpdfItemBinder.upCollect(itemData, mNumber, "1");
                } else {
                    mViewModel.getConfirmCollectLikeShare(id, view);
                    runnable = () -> mSpdfItemBinder.upCollect(itemData, mNumber, "0");
                }
                break;
            case 1:
                //点赞
                if (CdzUtil.getZanSelect(itemData.getZan())) {
                    mViewModel.getCancelCollectLikeShare(id, view);
                    runnable = () -> mSpdfItemBinder.upLike(itemData, mNumber, "1");
                } else {
                    mViewModel.getConfirmCollectLikeShare(id, view);
                    runnable = () -> mSpdfItemBinder.upLike(itemData, mNumber, "0");
                }
                break;
        }
    }


    @Override
    public void commentClickMore(NoveltyListBean publish, int position) {
        clickNovelty(publish, position);
        // The comment menu always offers the single delete option.
        List<String> list = getList();
        list.add("删除");
        showDialog(list);
    }

    @Override
    public void commentLayout(NoveltyListBean publish, int position) {
        clickNovelty(publish, position);
        toNoveltyDetail();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.getReleaseNoveltyLiveData().observe(this, pageList -> {
            List<Object> objectList = new ArrayList<>();
            final List<NoveltyListBean> list = pageList.getList();
            // An empty or null list produces no rows, not even the leading spacer.
            if (list != null && !list.isEmpty()) {
                objectList.add("Space");
                switch (value) {
                    case 0:
                    case 1:
                        // Each novelty is followed by the CdzBean that CdzUtil derives from it.
                        // With three items the rows are Space, N1, C1, N2, C2, N3, C3.
                        for (NoveltyListBean noveltyListBean : list) {
                            objectList.add(noveltyListBean);
                            CdzBean cdzBean = CdzUtil.getCdz(noveltyListBean);
                            objectList.add(cdzBean);
                        }
                        break;
                    default:
                        objectList.addAll(list);
                        break;
                }
            }
            setData(objectList);
            if (pageList.getList() != null) {
                // A page with fewer than 10 items (the count sent in getMap) sets total pages to
                // 0, for example with 7 items; a full page of 10 sets it to 1.
                setTotalPage(pageList.getList().size() < 10 ? 0 : 1);
            }
        });
        // Removes the row at the position stored by the last clickNovelty call.
        mViewModel.getDeleteLiveDat().observe(this, s -> removeItem(mClickPosition));
        mViewModel.getCollectLikeShareLiveData().observe(this, number -> {
            if (runnable != null) {
                // Stores the returned count before running the runnable, because the runnable
                // reads mNumber.
                mNumber = number;
                runnable.run();
            }
        });
        // A CdzBean posted under the "CDZ" event updates the binder's rows; the update is skipped
        // when no CdzItemBinder was created.
        getEventMsg("CDZ", arg -> {
            CdzBean cdzBean = (CdzBean) arg;
            if (mSpdfItemBinder != null) {
                mSpdfItemBinder.upItem(cdzBean,0);
            }
        });
    }

    @Override
    public void discussClick(CdzBean itemData) {
        // Only noveltyId changes here; the other stored fields keep their earlier values.
        noveltyId = itemData.getId();
        toNoveltyDetail();
    }

    @Override
    protected void lazyLoad() {
        mViewModel.getReleaseNovelty(getMap());
    }

    @Override
    protected void loadMoreData(int nextPage) {
        super.loadMoreData(nextPage);
        mViewModel.getReleaseNovelty(getMap());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 4 when the arguments have no "value".
        value = getArguments().getInt("value", 4);
    }

    @Override
    protected void refreshData(int nextPage) {
        super.refreshData(nextPage);
        mViewModel.getReleaseNovelty(getMap());
    }

    @Override
    public void releaseClickMore(NoveltyListBean publish, int position) {
        clickNovelty(publish, position);
        List<String> list = getList();
        // Delete is offered only when examine is "0" or "1"; otherwise the dialog opens with an
        // empty option list.
        if (mExamine.equals("0") || mExamine.equals("1")) {
            list.add("删除");
        }
        showDialog(list);
    }

    @Override
    public void releaseLayout(NoveltyListBean publish, int position) {
        clickNovelty(publish, position);
        toNoveltyDetail();
    }

    @Override
    public void searchByTitle(String title) {
        this.keyword = title;
        // The new keyword takes effect because getMap reads it when the refresh request is built.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void shareClick(CdzBean itemData) {
        // Records the share with type 3 in the view model, then opens the share UI.
        mViewModel.shareDetails(itemData.getId(), 3);
        CdzUtil.shareNovelty(mContext, itemData);
    }

    private void showDialog(List<String> list) {
        DialogUtils.showCancelBottomDialog(mContext, list, (position, var) -> {
            // Acts on the option text rather than its position, so one handler serves menus built
            // from different lists.
            if (var.equals("查看")) {
                toNoveltyDetail();
            } else if (var.equals("删除")) {
                showDeleteConfirmDialog();
            }
        });
    }

    private void showDeleteConfirmDialog() {
        List<String> list = new ArrayList<>();
        list.add("确定删除该条记录");
        DialogUtils.showCancelBottomDialog(mContext, list, (position, var) -> {
            // Position 0 is the only confirm option. The delete call depends on value: 2 deletes a
            // comment using both ids, 3 deletes a share under category 5 (the same category getMap
            // uses), and 4 deletes the novelty itself; 0 and 1 do nothing.
            if (position == 0) {
                switch (value) {
                    case 2:
                        mViewModel.getDeleteComment(noveltyId, commentId);
                        break;
                    case 3:
                        mViewModel.getDeleteShare(noveltyId, 5);
                        break;
                    case 4:
                        mViewModel.getDeleteNovelty(noveltyId);
                        break;
                }
            }
        });
    }

    /**
     * Navigates with the stored noveltyId, so callers must set it first; the second argument is
     * always empty.
     */
    private void toNoveltyDetail() {
        RouterUtil.navNoveltyActivity(noveltyId, "");
    }

}

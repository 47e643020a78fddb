/*
 * Shows one paged feed for the nav id passed to getInstance, requesting pages of ten through
 * ZiXuViewModel and turning each returned ZiXuListBean into the view bean that one of the
 * registered item binders draws. Each loaded page is first filtered in place by the ids stored
 * under "detailid" and by DislikeUtil, then mapped by kind, title, cover and image count. A like
 * or collect tap sends a request and parks a callback in runnable; the next value from the state
 * LiveData is stored in mNumber and that callback runs to update the tapped item. Event-bus
 * messages refresh the list, run a keyword search or update one item, and a scroll listener
 * releases a playing video once its row leaves the screen.
 */
package com.garrario.module_news.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garrario.module_base.adapter.interflow.CdzItemBinder;
import com.garrario.module_base.adapter.interflow.NoveltyItemBinder;
import com.garrario.module_base.base.BaseListBinderFragment;
import com.garrario.module_base.database.DislikeUtil;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.news.ZiXuListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.CdzUtil;
import com.garrario.module_news.adapter.binder.ZiXuGridItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuSingleItemBinder;
import com.garrario.module_news.adapter.binder.ZiXuTextImgItemBinder;
import com.garrario.module_news.entity.ZiXuGridImgBean;
import com.garrario.module_news.entity.ZiXuSingleItemBean;
import com.garrario.module_news.entity.ZiXuTextImgBean;
import com.garrario.module_news.vm.ZiXuViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZinXuListFragment extends BaseListBinderFragment<ZiXuViewModel> implements CdzItemBinder.CdzListener {
    /**
     * Read from the arguments in onCreate and sent as "type" in every list request; it is -1 when
     * the argument is missing.
     */
    private int navId;
    /**
     * Sent as "value" in list requests; refresh and load-more reset it to "" before requesting, so
     * those requests carry no keyword.
     */
    private String mValue = "";
    /**
     * Pending UI update for the last like or collect tap, run by onNoveltyStateChanged; a new tap
     * replaces it, so only the latest tap's update runs.
     */
    private Runnable runnable;
    /**
     * Last string emitted by the state LiveData, set just before runnable runs and handed to the
     * binder's upLike or upCollect.
     */
    private String mNumber;
    /**
     * Kept so the click callbacks and the "CDZ" event can update rows drawn by this binder; it is
     * null until addItemBinder runs.
     */
    private CdzItemBinder mSpdfItemBinder;

    /**
     * Factory that stores navId in the arguments bundle, which onCreate reads back.
     */
    public static ZinXuListFragment getInstance(int navId) {
        ZinXuListFragment fragment = new ZinXuListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("navId", navId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void dislike(PageList<ZiXuListBean> beanPageList) {
        // An empty or missing page is left as is.
        if (beanPageList == null || beanPageList.getList() == null || beanPageList.getList().size() == 0)
            return;
        // Matches are collected first and removed after the loop, because removing inside the
        // indexed loop would skip the item that shifts into the removed slot.
        List<ZiXuListBean> pendingRemove = new ArrayList<>();
        for (int i = 0; i < beanPageList.getList().size(); i++) {
            ZiXuListBean ziXuListBean = beanPageList.getList().get(i);
            if (DislikeUtil.isDislike("zi_xun_list", ziXuListBean.getId())) {
                pendingRemove.add(ziXuListBean);
            }
        }
        // Mutates the page's own list, so the caller sees the result without a return value.
        beanPageList.getList().removeAll(pendingRemove);
    }

    @NonNull
    private List<Object> getList(List<ZiXuListBean> list) {
        // Each input bean yields at most two output items, and a kind-0 bean with a null image
        // list yields none.
        List<Object> objectList = new ArrayList<>();
        if (list == null || list.isEmpty()) return objectList;
        for (ZiXuListBean bean : list) {
            int kind = bean.getKind();//0 不是咨询  1是咨询
            if (kind == 1) {//咨询
                String title = bean.getTitle();
                // One bean with an empty title becomes two rows, a NoveltyListBean and a CdzBean
                // built from the same fields, so the output can be longer than the input.
                if (TextUtils.isEmpty(title)) { //空标题 判定为常德圈
                    objectList.add(getNoveltyData(bean));
                    objectList.add(getCdzData(bean));
                } else {
                    // For titled articles the user name, when present, overwrites address, which
                    // the view beans show as the source.
                    if (!TextUtils.isEmpty(bean.getUserName()))
                        bean.setAddress(bean.getUserName());
                    // In this branch a null image list counts as zero images.
                    int size = bean.getImage() == null ? 0 : bean.getImage().size();
                    if (!TextUtils.isEmpty(bean.getCover()) || size <= 0) {
                        //有封面 或 没图片 为 图文
                        objectList.add(getTextImgData(bean, true));
                    } else {
                        // Example with no cover: 4 images gives a grid, 2 images gives a
                        // single-image row that uses only the first image, 0 images falls into the
                        // text branch above.
                        if (size >= 3) {
                            objectList.add(getGridData(bean, true));
                        } else {
                            objectList.add(getSingleImgData(bean, true));
                        }
                    }
                }

            } else {//常德圈
                // A video state of "2" always gives a text-image row, whatever the cover or
                // images.
                boolean videoState = "2".equals(bean.getVideoState());
                if (videoState) {
                    objectList.add(getTextImgData(bean, false));
                } else {
                    if (bean.getImage() == null) continue;
                    int size = bean.getImage().size();
                    if (!TextUtils.isEmpty(bean.getCover()) || size <= 0) {
                        //有封面 或 没图片 为 图文
                        objectList.add(getTextImgData(bean, false));
                    } else {
                        if (size >= 3) {
                            objectList.add(getGridData(bean, false));
                        } else {
                            objectList.add(getSingleImgData(bean, false));
                        }
                    }
                }
            }
        }

        return objectList;
    }

    @NonNull
    private HashMap<String, Object> getMap(String title, int page, int navId) {
        HashMap<String, Object> userMap = new HashMap<>();
        userMap.put("page", page);
        // Page size is fixed at 10 per request.
        userMap.put("count", 10);
        userMap.put("type", navId);
        userMap.put("value", title);
        userMap.put("userId", getUserId());
        return userMap;
    }

    @NonNull
    private HashMap<String, Object> getMap(String title, int page, int navId, String keyword) {
        // Same as the three-argument overload except that a non-empty keyword replaces the title
        // under "value"; for example title "" and keyword "abc" send value "abc".
        HashMap<String, Object> userMap = new HashMap<>();
        userMap.put("page", page);
        userMap.put("count", 10);
        userMap.put("type", navId);
        userMap.put("value", title);
        userMap.put("userId", getUserId());
        if (!TextUtils.isEmpty(keyword)) {
            userMap.put("value", keyword);
        }

        return userMap;
    }

    @NonNull
    private NoveltyListBean getNoveltyData(ZiXuListBean bean) {
        NoveltyListBean noveltyListBean = new NoveltyListBean();
        noveltyListBean.setNoveltyId(bean.getId());
        noveltyListBean.setUserName(bean.getUserName());
        noveltyListBean.setUserImage(bean.getUserImage());
        noveltyListBean.setAddTime(bean.getAddTime());
        noveltyListBean.setNoveltyContent(bean.getContent());
        // The video state is parsed with Integer.valueOf, so it must be a numeric string here;
        // null or non-digits throw.
        noveltyListBean.setVideoState(Integer.valueOf(bean.getVideoState()));
        noveltyListBean.setFrameImage(bean.getFrameImage());
        noveltyListBean.setNoveltyImage(bean.getImage());
        noveltyListBean.setShareUrl(bean.getShareUrl());
        noveltyListBean.setZan(bean.getZan());
        noveltyListBean.setZanNumber(bean.getZanNumber());
        noveltyListBean.setDiscuss(bean.getDiscuss());
        noveltyListBean.setDiscussNumber(bean.getDiscussNumber());
        noveltyListBean.setCollection(bean.getCollection());
        noveltyListBean.setCollectionNumber(bean.getCollectionNumber());
        return noveltyListBean;
    }

    /**
     * Filters the page's own list in place and returns that same list. An item is removed when its
     * id equals any id stored under "detailid".
     */
    private List<ZiXuListBean> getNoveltyListBeans(PageList<ZiXuListBean> beanPageList) {
        // The set is read from the "config" preferences, with an empty set as the default so a
        // missing key filters nothing.
        Set<String> stringSet = getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getStringSet("detailid", new HashSet<>());
        List<ZiXuListBean> list = beanPageList.getList();
        List<ZiXuListBean> pendingRemoveList = new ArrayList<>();
        if (stringSet.isEmpty() || list == null || list.size() == 0) return list;
        // Every stored id is compared against every item; an item matched twice is listed twice,
        // which removeAll handles.
        for (String detaileId : stringSet) {
            for (ZiXuListBean noveltyListBean : list) {
                if (detaileId.equals(noveltyListBean.getId())) {
                    pendingRemoveList.add(noveltyListBean);
                }
            }
        }
        list.removeAll(pendingRemoveList);
        return list;
    }

    @NonNull
    private ZiXuSingleItemBean getSingleImgData(ZiXuListBean bean, boolean isArticel) {
        // Callers only reach this with at least one image, so get(0) has an element.
        return new ZiXuSingleItemBean().setId(bean.getId())
                .setImg(bean.getImage().get(0).getImageUrl())
                .setTitle(bean.getTitle())
                .setSource(bean.getAddress())
                .setTime(bean.getAddTime())
                .setDiscussNumber(bean.getDiscussNumber())
                .setIsArticel(isArticel);
    }

    @NonNull
    private ZiXuGridImgBean getGridData(ZiXuListBean bean, boolean isArticel) {
        return new ZiXuGridImgBean().setId(bean.getId())
                .setTitle(bean.getTitle())
                .setSource(bean.getAddress())
                .setImgList(bean.getImage())
                .setTime(bean.getAddTime())
                .setDiscussNumber(bean.getDiscussNumber())
                .setIsArticel(isArticel);
    }

    @NonNull
    private ZiXuTextImgBean getTextImgData(ZiXuListBean bean, boolean isArticel) {
        return new ZiXuTextImgBean().setId(bean.getId())
                .setVideoState(bean.getVideoState())
                .setFrameImage(bean.getFrameImage())
                .setCover(bean.getCover())
                .setTitle(bean.getTitle())
                .setContent(bean.getWords())
                .setAddress(bean.getAddress())
                .setAddTime(bean.getAddTime())
                .setDiscussNumber(bean.getDiscussNumber())
                .setIsArticel(isArticel);
    }

    @NonNull
    private CdzBean getCdzData(ZiXuListBean bean) {
        // Builds the CdzBean from the same NoveltyListBean mapping, so both rows for one bean
        // share id and counts.
        return CdzUtil.getCdz(getNoveltyData(bean));
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Each view bean class maps to one binder; getList must only produce these five classes or
        // the adapter has no binder for an item.
        adapter.addItemBinder(NoveltyListBean.class, new NoveltyItemBinder(getActivity()).setType(1));
        mSpdfItemBinder = new CdzItemBinder().setClickListener(this);
        adapter.addItemBinder(CdzBean.class, mSpdfItemBinder);

        adapter.addItemBinder(ZiXuSingleItemBean.class, new ZiXuSingleItemBinder());
        adapter.addItemBinder(ZiXuTextImgBean.class, new ZiXuTextImgItemBinder());
        adapter.addItemBinder(ZiXuGridImgBean.class, new ZiXuGridItemBinder());

        // Needs mRecyclerView to already hold a LinearLayoutManager, since scrollPlay casts it
        // without a check.
        scrollPlay();
    }

    @Override
    public void collectLikeClick(CdzBean cdzBean, int operateType) {
        // operateType 1 is a like and 0 a collect; any other value sends nothing and leaves
        // runnable unchanged.
        String detailId = cdzBean.getId();
        // 0 收藏, 1 点赞
        switch (operateType) {
            case 1:
                // If the item is already liked, the tap cancels the like; the binder update waits
                // for the state LiveData, not the request call.
                if (CdzUtil.getZanSelect(cdzBean.getZan())) {
                    mViewModel.requestNoveltyOperateCancel(detailId, operateType);
                    runnable = () -> {
                        onLikeCanceled(cdzBean);
                    };
                } else {
                    mViewModel.requestNoveltyOperate(detailId, operateType);
                    runnable = () -> {
                        onLiked(cdzBean);
                    };
                }
                break;

            case 0:
                // Collecting also sends the share picture and title, while cancelling sends only
                // the id and type.
                if (CdzUtil.getCollectSelect(cdzBean.getCollection())) {
                    mViewModel.requestNoveltyOperateCancel(detailId, operateType);
                    runnable = () -> {
                        onCollectCanceled(cdzBean);
                    };
                } else {
                    mViewModel.requestNoveltyCollection(detailId, operateType, cdzBean.getSharePic(), cdzBean.getShareTitle());
                    runnable = () -> {
                        onCollected(cdzBean);
                    };
                }
                break;
        }
    }

    private void onCollectCanceled(CdzBean cdzBean) {
        // The third argument is "1" after a cancel and "0" after a like or collect, in all four
        // callbacks.
        mSpdfItemBinder.upCollect(cdzBean, mNumber, "1");
    }

    private void onCollected(CdzBean cdzBean) {
        mSpdfItemBinder.upCollect(cdzBean, mNumber, "0");
    }

    private void onLikeCanceled(CdzBean cdzBean) {
        mSpdfItemBinder.upLike(cdzBean, mNumber, "1");
    }

    private void onLiked(CdzBean cdzBean) {
        mSpdfItemBinder.upLike(cdzBean, mNumber, "0");
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Results arrive through LiveData tied to this fragment, so pages and state changes are
        // delivered only while it is alive.
        mViewModel.getNoveltyLiveData().observe(this, this::onNoveltyListLoaded);
        mViewModel.getNoveltyStateLiveData().observe(this, this::onNoveltyStateChanged);
        // The event payloads are untyped; each handler converts or casts them itself.
        getEventMsg("CDZ", this::onCdzEvent);
        getEventMsg("SEARCH_ZIXUN", this::onSearchKeywordEvent);
        getEventMsg("refresh_for_zi_xun_list", this::onRefreshEvent);
    }

    @Override
    public void discussClick(CdzBean cdzBean) {
        // Opens the detail screen for the item with "1" as the second argument.
        RouterUtil.navNoveltyActivity(cdzBean.getId(), "1");
    }

    @Override
    public void shareClick(CdzBean cdzBean) {
        // Counts the share (operation 3), then opens the share sheet, as the other CdzListener lists do.
        mViewModel.shareDetails(cdzBean.getId(), 3);
        CdzUtil.shareNovelty(mContext, cdzBean, null);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load uses the current mValue, which is "" unless changed earlier.
        mViewModel.getNoveltyList(getMap(mValue, page, navId));
    }

    @Override
    protected void loadMoreData(int type) {
        super.loadMoreData(type);
        mValue = "";
        mViewModel.getNoveltyList(getMap(mValue, page, navId));
    }

    private void onNoveltyListLoaded(PageList<ZiXuListBean> beanPageList) {
        // The return value is ignored; the filter works because it removes from the page's list in
        // place.
        getNoveltyListBeans(beanPageList);
        dislike(beanPageList);
        // Both filters run before mapping so hidden items never reach getList.
        setData(getList(beanPageList.getList()));
        // hasMore from the response is passed on to tell the base class whether more pages exist.
        setTotalPage(beanPageList.getHasMore());
    }

    private void onNoveltyStateChanged(String id) {
        // State values that arrive before any tap are ignored.
        if (runnable == null) return;
        mNumber = id;
        runnable.run();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to be non-null, as it is when the fragment comes from
        // getInstance.
        navId = getArguments().getInt("navId", -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放所有
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pauses playback whenever the fragment is hidden; onDestroy releases all players.
        GSYVideoManager.onPause();
    }

    private void onCdzEvent(Object cdz) {
        // The "CDZ" payload must be a CdzBean, otherwise the cast throws.
        mSpdfItemBinder.upItem((CdzBean) cdz, 0);
    }

    // 检索关键字操作事件
    private volatile String lastKeyword;

    /**
     * A keyword equal to the previous one is ignored. A refresh resets lastKeyword, so the same
     * search can be sent again afterwards. A null payload becomes the string "null".
     */
    private void onSearchKeywordEvent(Object keyword) {
        // A search keeps the current page and mValue and only replaces "value" through the keyword
        // overload.
        String keywordString = String.valueOf(keyword);
        if (lastKeyword != null && lastKeyword.equals(keywordString)) {
            return;
        } else {
            lastKeyword = keywordString;
        }
        mViewModel.getNoveltyList(getMap(mValue, page, navId, keywordString));
    }

    // 刷新资讯列表数据
    private void onRefreshEvent(Object object) {
        // The event payload is ignored; it runs the same refresh as refreshData(0).
        refreshData(0);
    }

    @Override
    protected void refreshData(int type) {
        super.refreshData(type);
        mValue = "";
        // Clearing lastKeyword lets the same keyword trigger a search again after a refresh.
        lastKeyword = null;
        mViewModel.getNoveltyList(getMap(mValue, page, navId));
    }

    private void scrollPlay() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                .getLayoutManager();
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

            // Visible range recomputed on every scroll event, used to test whether the playing row
            // is still on screen.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("Play")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        // A video is released only in portrait and when not in full screen, so
                        // rotating or full-screen play is not cut off by scrolling.
                        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && (!GSYVideoManager.isFullState(getActivity()))) {
                            //释放掉视频
                            GSYVideoManager.releaseAllVideos();
                            // Rebinding all rows lets the row that held the released player redraw
                            // in its stopped state.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        // The listener is added each time scrollPlay runs, and scrollPlay is called from
        // addItemBinder.
        mRecyclerView.addOnScrollListener(listener);
    }
}

/*
 * Shows the news list for one channel inside the tab pager. The fragment reads its channel id from
 * its arguments, loads pages through NewsViewModel and draws mixed row types through the binders
 * registered in initAdapter. NewsListObserver turns each loaded page into view beans using the
 * to...Bean converters here. A like or collect tap sends a request and stores a Runnable in
 * pendingAction. When the view model's title LiveData emits, PendingActionObserver copies the
 * value into pendingValue and runs that action, which updates the CdzAdapter row. Event observers
 * re-render a single row or reload the list.
 */
package news.ui;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.attrs.AppUtils;
import app.circle.list.CdzAdapter;
import app.circle.list.NoveltyAdapter;
import app.config.AppConfig;
import app.share.ui.ShareSession;
import app.base.BaseQuickRefreshAdapterFragment;
import app.org.UserSession;
import app.ui.widget.DisplayUtils;
import news.list.provider.NewsGridProvider;
import news.list.provider.NewsRichTextProvider;
import news.list.provider.NewsSingleImgProvider;
import app.news.viewmodel.TitleUpdateCallback;
import app.news.viewmodel.NewsViewModel;
import app.news.viewmodel.IgnoreStringCallback;
import app.news.viewmodel.ViewModelTitleCallback;
import player.core.BackPressHandler;

import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.news.ZiXunItemBean;
import com.garrario.module_news.entity.ZiXunGridImgBean;
import com.garrario.module_news.entity.ZiXunSingleImgItemBean;
import com.garrario.module_news.entity.ZiXunTextImgVideoBean;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 新闻列表 包含赞藏评发 事件响应
 * </pre>
 */
public class NewsListFragment extends BaseQuickRefreshAdapterFragment<NewsViewModel, Object> implements CdzAdapter.ActionListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Channel id read from the "navId" argument, or -1 when the key is absent. It is sent as the
     * "type" list parameter.
     */
    public int navId;
    /**
     * Set by onCollectOrLikeClick and run by PendingActionObserver. Only the latest tap's action
     * is held, so a second tap before the first reply replaces the first action.
     */
    public Runnable pendingAction;
    /**
     * Written by PendingActionObserver immediately before pendingAction runs. The Collect and Zan
     * callbacks read it inside run.
     */
    public String pendingValue;
    /**
     * Share session built on the first share tap and reused on later taps.
     */
    public ShareSession loadingDialog2;
    /**
     * Text sent as the list "value" parameter. It starts empty, and SearchObserver replaces it, so
     * later reloads and page loads keep the search filter.
     */
    public String keyword = "";

    /**
     * Last value received by SearchObserver, kept alongside keyword.
     */
    public volatile String searchKeyword;

    /**
     * Binder for CdzBean rows. CdzObserver and the Collect and Zan callbacks call it, so
     * initAdapter must assign it before any of those fire.
     */
    public CdzAdapter multiTypeAdapter;

    @Override
    public void initAdapter(BaseBinderAdapter listAdapter) {
        NoveltyAdapter noveltyAdapter = new NoveltyAdapter(getActivity());
        noveltyAdapter.type = 1;
        // Binders are matched by the item's class, so every bean type that NewsListObserver
        // creates needs an entry here or its row cannot be bound.
        listAdapter.addItemBinder(NoveltyListBean.class, noveltyAdapter);
        multiTypeAdapter = new CdzAdapter();
        // Share, like/collect and comment taps on CdzBean rows come back to this fragment through
        // CdzAdapter.ActionListener.
        multiTypeAdapter.listener = this;
        listAdapter.addItemBinder(CdzBean.class, multiTypeAdapter);//点赞、收藏、分享、评论
        listAdapter.addItemBinder(ZiXunSingleImgItemBean.class, new NewsSingleImgProvider());//新闻 单张图片
        listAdapter.addItemBinder(ZiXunTextImgVideoBean.class, new NewsRichTextProvider());//新闻 图文、视频
        listAdapter.addItemBinder(ZiXunGridImgBean.class, new NewsGridProvider());//新闻 多张图片

        // The cast assumes the RecyclerView already has a LinearLayoutManager. The scroll listener
        // needs that manager to find the visible positions.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new NewsScrollListener(this, layoutManager));

        // 75dp is converted to pixels and added as bottom padding, so the last row can scroll that
        // far above the list's bottom edge.
        int btHeight = DisplayUtils.dpToPx(75.0F);
        recyclerView.setPadding(0, 0, 0, btHeight);
    }

    /**
     * 入参bean为多图
     */
    public final ZiXunGridImgBean toGridImgBean(ZiXunItemBean articleData, boolean expand) {
        // Keeps the whole image list for the grid card. The expand flag is stored as isArticle.
        return new ZiXunGridImgBean()
                .setId(articleData.getId())
                .setTitle(articleData.getTitle())
                .setSource(articleData.getAddress())
                .setImgList(articleData.getImage())
                .setTime(articleData.getAddTime())
                .setDiscussNumber(articleData.getDiscussNumber())
                .setIsArticle(expand);
    }

    /**
     * Copies a post, with its like and collect state and counts, into a NoveltyListBean.
     * Integer.parseInt throws NumberFormatException when videoState is null or not numeric; for
     * example, "2" gives fileType 2.
     */
    public final NoveltyListBean toNoveltyBean(ZiXunItemBean bean) {
        NoveltyListBean newsBean = new NoveltyListBean();
        newsBean.setNoveltyId(bean.getId());
        newsBean.setUserName(bean.getUserName());
        newsBean.setUserImage(bean.getUserImage());
        newsBean.setAddTime(bean.getAddTime());
        newsBean.setNoveltyContent(bean.getContent());
        newsBean.setFileType(Integer.parseInt(bean.getVideoState()));
        newsBean.setFrameImage(bean.getFrameImage());
        newsBean.setNoveltyImage(bean.getImage());
        newsBean.setShareUrl(bean.getShareUrl());
        newsBean.setZan(bean.getZan());
        newsBean.setZanNumber(bean.getZanNumber());
        newsBean.setDiscussNumber(bean.getDiscussNumber());
        newsBean.setCollection(bean.getCollection());
        newsBean.setCollectionNumber(bean.getCollectionNumber());
        return newsBean;
    }

    /**
     * 入参bean为单图
     */
    public final ZiXunSingleImgItemBean toSingleImgBean(ZiXunItemBean articleData, boolean expand) {
        // Reads only the first image's URL, so the image list must be non-empty. NewsListObserver
        // calls this only when there are 1 or 2 images.
        return new ZiXunSingleImgItemBean()
                .setId(articleData.getId())
                .setImg(articleData.getImage().get(0).getImageUrl())
                .setTitle(articleData.getTitle())
                .setSource(articleData.getAddress())
                .setTime(articleData.getAddTime())
                .setDiscussNumber(articleData.getDiscussNumber())
                .setIsArticle(expand);
    }

    /**
     * 入参bean为图文、视频
     */
    public final ZiXunTextImgVideoBean toTextImgVideoBean(ZiXunItemBean articleData, boolean expand) {
        // Content is taken from getWords, not getContent. NewsListObserver uses this card for
        // items that have a cover, a video state of "2" or no images.
        return new ZiXunTextImgVideoBean()
                .setId(articleData.getId())
                .setVideoState(articleData.getVideoState())
                .setFrameImage(articleData.getFrameImage())
                .setCover(articleData.getCover())
                .setTitle(articleData.getTitle())
                .setContent(articleData.getWords())
                .setAddress(articleData.getAddress())
                .setAddTime(articleData.getAddTime())
                .setDiscussNumber(articleData.getDiscussNumber())
                .setIsArticle(expand);
    }

    /**
     * Example: keyword "", pageIndex 1 and navId 5 give {pageIndex=1, pageSize=10, type=5,
     * value="", userId=current session user}. The page size is always 10.
     */
    public final HashMap<String, Object> buildListParams(String keyword, int pageIndex, int navId) {
        HashMap params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        params.put("type", navId);//频道id
        params.put("value", keyword);
        params.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        return params;
    }

    @Override
    public void onShareClick(CdzBean feedInfo) {
        if (this.loadingDialog2 == null) {
            this.loadingDialog2 = new ShareSession(getActivity());
        }
        // Reports the share through queryNews with operation code 3. IgnoreStringCallback handles
        // the reply, and the subscription is registered with the view model through addDisposable.
        String id = feedInfo.getId();
        Flowable request = viewModel.repository.queryNews(viewModel.buildParams(id, 3));
        IgnoreStringCallback observer = new IgnoreStringCallback(viewModel, false);
        request.subscribe(observer);
        viewModel.addDisposable(observer);

        // The share sheet opens straight away and does not wait for the report request above to
        // finish.
        AppUtils.shareNovelty(loadingDialog2, AppConfig.resolveBaseUrl(), feedInfo, "", "", null, "5");
    }

    @Override
    public void onLoadMoreData() {
        // Uses the current pageIndex, keyword and navId. NewsListObserver draws the result, since
        // it observes pageLiveData.
        viewModel.loadRecords(buildListParams(keyword, this.pageIndex, this.navId));
    }

    @Override
    public void onCollectOrLikeClick(CdzBean feedInfo, int type) {
        String detailId = feedInfo.getId();
        // Type 0 is collect. A zero collection goes through submitOperation and queues
        // CollectCallback. Otherwise a queryNews request is sent, built from buildParams plus the
        // item's share image and title, and CollectUndoCallback is queued.
        if (type == 0) {
            if (AppUtils.isZero(feedInfo.getCollection())) {
                this.viewModel.submitOperation(detailId, type);
                this.pendingAction = new CollectCallback(this, feedInfo);
            } else {
                String sharePic = feedInfo.getSharePic();
                String shareTitle = feedInfo.getShareTitle();
                HashMap<String, Object> params = viewModel.buildParams(detailId, type);
                params.put("image", sharePic);
                params.put("title", shareTitle);
                Flowable request = viewModel.repository.queryNews(params);
                TitleUpdateCallback observer = new TitleUpdateCallback(viewModel, false);
                request.subscribe(observer);
                viewModel.addDisposable(observer);
                this.pendingAction = new CollectUndoCallback(this, feedInfo);
            }
        } else if (1 == type) {
            if (AppUtils.isZeroValue(feedInfo.getZan())) {
                this.viewModel.submitOperation(detailId, type);
                this.pendingAction = new ZanUndoCallback(this, feedInfo);
            } else {
                Flowable request = viewModel.repository.queryNews(viewModel.buildParams(detailId, type));
                ViewModelTitleCallback observer = new ViewModelTitleCallback(viewModel, false);
                request.subscribe(observer);
                viewModel.addDisposable(observer);
                this.pendingAction = new ZanCallback(this, feedInfo);
            }
        }

    }

    @Override
    public void onDiscussClick(CdzBean feedInfo) {
        // Opens the item's detail screen and changes no list state.
        AppUtils.openNoveltyDetail(feedInfo.getId(), "1", AppConfig.apiUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle2 = this.getArguments();
        // getArguments must not be null, because getInt is called on it directly. TopNavObserver
        // always sets a Bundle holding navId.
        this.navId = bundle2.getInt("navId", -1);
    }

    @Override
    public void onDestroy() {
        // Both teardown and going invisible call BackPressHandler.releaseAll, the same static
        // handler that NewsScrollListener checks for playback.
        BackPressHandler.releaseAll();
        super.onDestroy();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        BackPressHandler.releaseAll();
    }

    @Override
    public void reloadData() {
        // pageIndex is not reset here. ShareRefreshObserver and ZiXunRefreshObserver set PageState
        // to 0 before calling this.
        viewModel.loadRecords(buildListParams(keyword, this.pageIndex, this.navId));
    }

    @Override
    public void lazyLoad() {
        // Same request as reloadData and onLoadMoreData. The three differ only in which pageIndex
        // is current at the time of the call.
        viewModel.loadRecords(buildListParams(keyword, this.pageIndex, this.navId));
    }

    @Override
    public void onInitialized() {
        // Creates pageLiveData when the view model has none yet and stores it back, so this
        // observer and the view model share one instance.
        MutableLiveData pageLiveData = viewModel.pageLiveData;
        if (pageLiveData == null) {
            pageLiveData = new MutableLiveData<>();
        }
        viewModel.pageLiveData = pageLiveData;
        // Both observers are tied to this fragment's lifecycle. The title LiveData drives the
        // queued like and collect actions.
        pageLiveData.observe(this, new NewsListObserver(this));
        this.viewModel.getTitleLiveData().observe(this, new PendingActionObserver(this));

        // These event keys must match the ones posted elsewhere. CDZ refreshes one row,
        // SEARCH_ZIXUN reloads with new search text, and both refresh events reset PageState and
        // reload.
        observeEvent("CDZ", new CdzObserver(this));
        observeEvent("SEARCH_ZIXUN", new SearchObserver(this));
        observeEvent("refresh_for_zi_xun_list", new ZiXunRefreshObserver(this));
        observeEvent("refresh_for_share", new ShareRefreshObserver(this));
    }

}

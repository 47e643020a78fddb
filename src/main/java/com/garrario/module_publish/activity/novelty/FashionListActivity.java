/*
 * Shows an organisation's paged novelty feed and handles the click actions on its items. The
 * routed OrgParam supplies the private domain and org id for the list request, the view model's
 * api path, the item binders and the detail and share calls, so it must be set before
 * initViewModel, initAdapter or geNoveltyList run. List results reach the view model's noveltyList
 * LiveData, which FashionListObserver watches, while the CDZ and refresh_for_share events go to
 * their own observers. Collect and like clicks send a request and queue a follow-up task, and
 * every request's callback is handed to the view model through addDisposable.
 */
package com.garrario.module_publish.activity.novelty;

import com.chad.library.adapter.base.BaseBinderAdapter;
import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.circle.list.CdzAdapter;
import app.circle.list.NoveltyAdapter;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.share.ui.ShareSession;
import app.base.BaseRecyclerAdapterFragment;
import news.list.provider.NewsGridProvider;
import news.list.provider.NewsRichTextProvider;
import news.list.provider.NewsSingleImgProvider;
import app.publish.address.listener.FashionActionTask;
import app.publish.address.listener.FashionCancelLikeTask;
import app.publish.address.listener.FashionCancelTask;
import app.publish.address.listener.FashionItemChangeObserver;
import app.publish.address.listener.FashionKeywordObserver;
import app.publish.address.listener.FashionLikeTask;
import app.publish.address.listener.FashionListObserver;
import app.publish.address.listener.FashionRefreshObserver;
import app.publish.remote.ArticleOperationRepository;
import app.news.viewmodel2.NoveltyListCallback;
import app.news.viewmodel2.NoveltyTextCallback;
import app.news.viewmodel2.NoveltyValueCallback;
import app.news.viewmodel2.NoveltyViewModel;
import player.core.BackPressHandler;
import io.reactivex.Flowable;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_news.entity.ZiXunGridImgBean;
import com.garrario.module_news.entity.ZiXunSingleImgItemBean;
import com.garrario.module_news.entity.ZiXunTextImgVideoBean;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;

/**
 * The router opens this screen by this path, and the generated injector fills parameter from the
 * intent extra of the same name.
 */
@Route(path = "/publish/novelty_list")
public class FashionListActivity extends BaseRecyclerAdapterFragment<NoveltyViewModel> implements CdzAdapter.ActionListener, NoveltyAdapter.ClickListener {
    public Activity activity;
    public String extraText;
    /**
     * Holds the follow-up task of the most recent handled collect or like click; each such click
     * overwrites it.
     */
    public Runnable fn;
    // Every click's follow-up, run in click order as the results arrive.
    public final Deque<Runnable> pendingFns = new ArrayDeque<>();
    public CdzAdapter cdzAdapter;
    public ShareSession shareSession;
    /**
     * Set by the generated injector or by restoreSavedData; most methods here dereference it
     * without a null check.
     */
    @Autowired
    public OrgParam parameter;

    /**
     * Requests one page: loadState is sent as pageIndex, pageSize is fixed at 10, and the URL is
     * the private domain followed by the list path. It runs from onInitData, onLoadMoreData and
     * every onResume.
     */
    public final void geNoveltyList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageIndex", loadState);
        param.put("pageSize", 10);
        param.put("orgId", parameter.getOrgId());

        String privateDomain = parameter.getPrivateDomain();
        Flowable stream = app.util.AppUtils.applySchedulers(viewModel.repository.api.getNoveltyPage(privateDomain + "/yzn/api/v2/cms/noveltyInfo/list", param));
        NoveltyListCallback callback = new NoveltyListCallback(viewModel, 0, viewModel);
        stream.subscribe(callback);
        viewModel.addDisposable(callback);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        activity = this;

        // The cast assumes the base class gave the list a LinearLayoutManager, whose visible
        // positions the listener reads on each scroll.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisiblePosition;
            public int lastVisiblePosition;

            // Stops the playing video once it scrolls out of view in portrait mode
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = manager.findFirstVisibleItemPosition();
                lastVisiblePosition = manager.findLastVisibleItemPosition();
                // A negative playingPosition means nothing is tracked as playing. For example,
                // with rows 3 to 6 visible and row 8 in state Play, the row is off screen and the
                // check continues.
                if (BackPressHandler.getInstance().playingPosition >= 0) {
                    int position = BackPressHandler.getInstance().playingPosition;
                    if (BackPressHandler.getInstance().playState.equals("Play") && (position < firstVisiblePosition || position > lastVisiblePosition)) {
                        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            // Playback stops only when isActivityInForeground reports false.
                            // notifyDataSetChanged then rebinds every row.
                            if (!BackPressHandler.isActivityInForeground(activity)) {
                                BackPressHandler.stopPlay();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // apiPath is set to the private domain before the click handlers call
        // viewModel.getApiPath() for their requests.
        viewModel.apiPath = parameter.getPrivateDomain();
    }

    @Override
    public void onViewModelInitialized() {
        // An existing LiveData is reused, and a new one is created only when none exists. Writing
        // it back keeps the field non-null for the observe call below.
        MutableLiveData noveltyListData = viewModel.noveltyList;
        if (noveltyListData == null) {
            noveltyListData = new MutableLiveData<>();
        }
        viewModel.noveltyList = noveltyListData;
        noveltyListData.observe(this, new FashionListObserver(this));

        viewModel.getMessage().observe(this, new FashionKeywordObserver(this));

        // Item changes arrive as the CDZ event and share refreshes as refresh_for_share, each
        // handled by an observer that holds this screen.
        observeEvent("CDZ", new FashionItemChangeObserver(this));

        observeEvent("refresh_for_share", new FashionRefreshObserver(this));
    }

    @Override
    public void onInitData() {
        geNoveltyList();
    }

    /**
     * Maps each item class to its binder. NoveltyListBean and CdzBean rows report clicks back to
     * this screen, and the three news bean types get providers built alike from the private
     * domain, with the org id as channelName and the screen title as shareTitle.
     */
    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        NoveltyAdapter noveltyBinder = new NoveltyAdapter(this);
        noveltyBinder.source = parameter.getPrivateDomain();
        noveltyBinder.listener = this;
        adapter.addItemBinder(NoveltyListBean.class, noveltyBinder);

        CdzAdapter cdzBinder = new CdzAdapter();
        cdzBinder.listener = this;
        cdzAdapter = cdzBinder;
        adapter.addItemBinder(CdzBean.class, cdzBinder);

        // The title is read once here, so the providers keep whatever title existed when the
        // adapter was set up.
        String title = getCenterTitleText();

        NewsSingleImgProvider item_single = new NewsSingleImgProvider(parameter.getPrivateDomain());
        item_single.channelName = parameter.getOrgId();
        item_single.shareTitle = title;
        adapter.addItemBinder(ZiXunSingleImgItemBean.class, item_single);

        NewsRichTextProvider item_rich = new NewsRichTextProvider(parameter.getPrivateDomain());
        item_rich.channelName = parameter.getOrgId();
        item_rich.shareTitle = title;
        adapter.addItemBinder(ZiXunTextImgVideoBean.class, item_rich);

        NewsGridProvider item_grid = new NewsGridProvider(parameter.getPrivateDomain());
        item_grid.channelName = parameter.getOrgId();
        item_grid.shareTitle = title;
        adapter.addItemBinder(ZiXunGridImgBean.class, item_grid);
    }

    @Override
    public void onLoadMoreData() {
        geNoveltyList();
    }

    @Override
    public String getCenterTitleText() {
        // Falls back to the alumni_title string when parameter is null or its title is empty.
        return (parameter != null && !TextUtils.isEmpty(parameter.getTitle())) ? parameter.getTitle() : getString(cn.rongcloud.im.R.string.alumni_title);
    }

    @Override
    public String getRightTitle() {
        // Asking for the right title also makes it visible, as a side effect of this getter.
        showRightTitle(true);
        return getString(cn.rongcloud.im.R.string.publish);
    }

    @Override
    public void rightClickL() {
        // The article screen gets its OrgParam from OrgParamHolder, not from this screen's
        // parameter field.
        OrgParam orgParam = OrgParamHolder.loadOrgParam();
        AppUtils.navigateWithParam("/publish/article", orgParam);
    }

    @Override
    public void restoreSavedData(Bundle restoredData) {
        super.restoreSavedData(restoredData);
        // Reads back the JSON that onSaveInstanceState stored under the same key. The local
        // variable shadows the field, hence this.parameter.
        String parameter = restoredData.getString("parameter");
        this.parameter = JsonUtils.fromJson(parameter, OrgParam.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when parameter is null, so the key is then absent from the bundle.
        if (parameter != null) {
            String parameter = JsonUtils.toJson(this.parameter);

            outState.putString("parameter", parameter);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again on every resume, in addition to the first load from
        // onInitData.
        geNoveltyList();
    }

    @Override
    public void onNoveltyClick(NoveltyListBean item) {
        // Opens the detail page for the novelty id with the fixed argument "0", the private domain
        // and the current title. onDiscussClick does the same for a CdzBean id.
        AppUtils.openNoveltyDetailWithTitle(item.getNoveltyId(), "0", parameter.getPrivateDomain(), getCenterTitleText());
    }

    // optStatus 0 toggles the collection, 1 toggles the like
    @Override
    public void onCollectOrLikeClick(CdzBean item, int optStatus) {
        String id = item.getId();
        // Only optStatus 0 and 1 are handled. Any other value sends nothing and queues nothing.
        if (optStatus == 0) {
            // A zero collection value, as judged by AppUtils.isZero, goes through cancelOperation.
            // Any other value posts a request directly.
            if (AppUtils.isZero(item.getCollection())) {
                viewModel.cancelOperation(id, optStatus);
                // fn keeps the follow-up for the latest click, and pendingFns queues it.
                fn = new FashionActionTask(this, item);
            } else {
                String sharePic = item.getSharePic();
                String shareTitle = item.getShareTitle();
                String domain = viewModel.getApiPath();
                // A custom api path gets the /yzn operation path, and any other gets the /pd
                // comment-client path, both appended to the same domain.
                String url = viewModel.isCustomApiPath() ? app.util.AppUtils.concatTwoStrings(domain, "/yzn/api/v2/articleOperation/operation")
                        : app.util.AppUtils.concatTwoStrings(domain, "/pd/api/v2/org/ApiUserCommentClient/articleOperation");
                ArticleOperationRepository repository = viewModel.repository;
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", id);
                // The body carries the item id, the session user id, the entries putEntries adds
                // from category 5 and optStatus, and the item's share image and title.
                map.put("userId", UserSession.Holder.INSTANCE.userId);
                app.util.AppUtils.putEntries(map, "category", "5", optStatus, "operation");
                map.put("image", sharePic);
                map.put("title", shareTitle);
                Flowable stream = app.util.AppUtils.applySchedulers(repository.api.submitShare(url, map));
                NoveltyValueCallback callback = new NoveltyValueCallback(viewModel, false);
                stream.subscribe(callback);
                viewModel.addDisposable(callback);
                fn = new FashionLikeTask(this, item);
            }
            // fn was just assigned in both branches, so it is never null here, which ArrayDeque
            // would reject.
            pendingFns.add(fn);
        } else if (optStatus == 1) {
            // A zero like count, as judged by isZeroValue, goes through cancelOperation. Any other
            // value goes through submitArticleOperation.
            if (AppUtils.isZeroValue(item.getZan())) {
                viewModel.cancelOperation(id, optStatus);
                fn = new FashionCancelLikeTask(this, item);
            } else {
                Flowable stream = viewModel.repository.submitArticleOperation(viewModel.getApiPath(), id, optStatus);
                NoveltyValueCallback callback = new NoveltyValueCallback(viewModel, false);
                stream.subscribe(callback);
                viewModel.addDisposable(callback);
                fn = new FashionCancelTask(this, item);
            }
            pendingFns.add(fn);
        }

    }

    @Override
    public void onDiscussClick(CdzBean item) {
        AppUtils.openNoveltyDetailWithTitle(item.getId(), "0", parameter.getPrivateDomain(), getCenterTitleText());
    }

    @Override
    public void onShareClick(CdzBean item) {
        // One ShareSession is created lazily and reused for later shares from this screen.
        if (shareSession == null) {
            shareSession = new ShareSession(this);
        }

        String id = item.getId();
        // Operation code 3 is posted for the item, and shareNovelty is called right away without
        // waiting for the response.
        Flowable stream = viewModel.repository.submitArticleOperation(viewModel.getApiPath(), id, 3);
        NoveltyTextCallback callback = new NoveltyTextCallback(viewModel);
        stream.subscribe(callback);
        viewModel.addDisposable(callback);

        AppUtils.shareNovelty(shareSession, parameter.getPrivateDomain(), item, parameter.getOrgId(), "", null, "4");
    }
}

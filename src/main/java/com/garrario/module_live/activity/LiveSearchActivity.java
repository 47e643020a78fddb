/*
 * Live-video search screen. It restores saved keywords as tappable labels, waits for typing to
 * pause before reacting, and loads paged results for the typed title. Setup happens in initData:
 * the injected OrgParam is copied into the view model, views and the history list are wired up,
 * and LiveData and event observers are registered. loadSearchResults then records each new keyword
 * in preferences and on the view model before sending the page request. The view model's hostId
 * field holds the raw stored history string that later saves build on.
 */
package com.garrario.module_live.activity;

import app.base.util.AppContextHolder;
import app.base.BaseQuickListFragment;
import app.shop.web.EmojiFilter;
import app.live.event.DeleteHistoryClickListener;
import app.live.event.BackClickListener;
import app.live.event.LiveSearchPageObserver;
import app.live.event.LiveSearchResultObserver;
import app.live.event.LiveSearchTextObserver;
import app.live.event.LiveSearchItemClickListener;
import app.live.event.SearchInsertObserver;
import app.live.event.SearchResetObserver;
import app.live.repository.LiveRepository;
import app.live.room.HotVideoListCallback;
import app.live.room.HotVideoListViewModel;
import app.live.ui.HotVideoAdapter;
import app.live.ui.SearchLabelAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_live.entity.HotVideoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 直播搜索页面
 *
 */
@Route(path = "/live/main_SEARCH")
public class LiveSearchActivity extends BaseQuickListFragment<HotVideoListViewModel, HotVideoBean> {
    /**
     * Filled by ARouter injection from the JSON "parameter" extra. It supplies the private domain
     * and orgId for every request once initData has copied it into viewModel.org.
     */
    @Autowired
    public OrgParam parameter;
    public SearchLabelAdapter historyAdapter;
    public EditText searchInput;
    public View historyLayout;
    public View contentLayout;
    public ImageView clearButton;
    public Dialog dialog;
    public View refreshLayout3;
    /**
     * The subscription to text changes in the search box, kept so onDestroy can dispose it.
     */
    public Disposable searchDisposable;

    @Override
    public BaseQuickAdapter<HotVideoBean, BaseViewHolder> createAdapter() {
        return new HotVideoAdapter(R.layout.live_base_list_item_video);
    }


    @Override
    public int getContentLayout() {
        return R.layout.live_search_activity;
    }

    @Override
    public int getTitleBarLayoutId() {
        return R.layout.live_toolbar_search_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must run before any load, because loadSearchResults reads the domain and org only
        // from viewModel.org.
        viewModel.org = parameter;
        searchInput = findViewById(R.id.tv_content_title);
        clearButton = findViewById(R.id.iv_delete);
        RecyclerView recyclerHistory = findViewById(R.id.recycler_history);
        // A row-direction flexbox with wrapping lays the history labels out like tags, flowing
        // onto a new line when a row fills.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);
        recyclerHistory.setLayoutManager(manager);
        recyclerHistory.setAdapter((historyAdapter = new SearchLabelAdapter()));
        historyAdapter.setOnItemClickListener(new LiveSearchItemClickListener(this));
        historyLayout = findViewById(R.id.rl_search_history);
        contentLayout = findViewById(io.rong.imkit.R.id.content_layout);
        refreshLayout3 = findViewById(cn.rongcloud.im.R.id.refreshLayout);
        EditText search = findViewById(cn.rongcloud.im.R.id.tv_content_title);
        search.setFilters(new InputFilter[]{new EmojiFilter()});
        // Each text change waits for 500 ms with no further change before LiveSearchTextObserver
        // receives it. RxJava's debounce emits on its own scheduler, so observeOn moves delivery
        // back to the main thread for UI work.
        searchDisposable = RxTextView.textChanges(search)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveSearchTextObserver(this, search));
        clearButton.setOnClickListener(new DeleteHistoryClickListener(this));
        // The page LiveData may not exist yet, so it is created here before an observer is
        // attached.
        if (null == viewModel.hotVideoPage) {
            viewModel.hotVideoPage = new MutableLiveData<>();
        }
        viewModel.hotVideoPage.observe(this, new LiveSearchPageObserver(this));
        viewModel.tagsLiveData.observe(this, new LiveSearchResultObserver(this));
        viewModel.titleLiveData.observe(this, new SearchInsertObserver(this));
        // 读取本地保存的搜索历史，最多显示 10 条
        // History is one comma-joined string stored under "liveSearch". The empty default means no
        // history, and then the list is left as it is.
        viewModel.hostId = AppContextHolder.getInstance().preferences.getString("liveSearch", "");
        // Example: a stored "b,,a" splits into "b", "", "a", and the empty middle entry is
        // skipped, giving two labels. With 12 stored entries, only the first 10 are kept. Because
        // new keywords are saved at the front, these are the newest.
        if (!TextUtils.isEmpty(viewModel.hostId)) {
            viewModel.tags.clear();
            for (String item : viewModel.hostId.split(",")) {
                if (!item.isEmpty()) {
                    viewModel.tags.add(item);
                }
            }
            if (viewModel.tags.size() > 10) {
                viewModel.tags = viewModel.tags.subList(0, 10);
            }
            viewModel.tagsLiveData.setValue(viewModel.tags);
        }
        // A "refresh_live_list" event is handled by SearchResetObserver.
        observeEvent("refresh_live_list", new SearchResetObserver(this));
    }

    @Override
    public void initStatusBar(View titleBar) {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).titleBar(titleBar).init();
        // The cancel button in the title bar gets BackClickListener.
        titleBar.findViewById(R.id.tv_cancel).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The base class runs first, then the next page is requested with the page index that
        // loadState now holds.
        super.onLoadMore(refreshLayout);
        loadSearchResults();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set to null after disposing, so a second onDestroy call does nothing.
        if (null != searchDisposable) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public void onInitData() {
        loadSearchResults();
    }

    /**
     * Builds a page request from the search box text and the stored org. Before sending it, a
     * keyword that is non-empty and not yet a label is saved to history. An empty box still sends
     * a request, with an empty title. The response goes to HotVideoListCallback, which works on
     * the view model.
     */
    public final void loadSearchResults() {
        final String key = searchInput.getText().toString();
        int page = loadState;
        // 新的关键字写入搜索历史
        if (!key.isEmpty() && !viewModel.tags.contains(key)) {
            AppContextHolder holder = AppContextHolder.getInstance();
            // The new keyword goes in front of the history string read at startup. Example: stored
            // "a,b" and keyword "c" give "c,a,b".
            String history = key + "," + viewModel.hostId;
            holder.preferences.edit().putString("liveSearch", history).apply();
            viewModel.tags.add(key);
            // Posting the keyword lets SearchInsertObserver show the new label.
            viewModel.titleLiveData.setValue(key);
        }
        LiveRepository repository = viewModel.repository;
        String privateDomain = viewModel.org.getPrivateDomain();
        String orgId = viewModel.org.getOrgId();
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        // loadState is sent as the page index, together with a fixed page size of 10.
        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");
        map.put("appFlag", "1");
        map.put("title", key);
        Flowable observable = repository.api.getHotVideoList(privateDomain + "/yzn/api/v2/ApiVideoInfoClient/pageList", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        HotVideoListCallback callback = new HotVideoListCallback(viewModel);
        observable.subscribe(callback);
        // The callback is registered with the view model so its disposal is handled there.
        viewModel.addDisposable(callback);
    }

}

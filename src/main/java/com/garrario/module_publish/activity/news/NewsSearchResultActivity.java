/*
 * Shows search results by hosting a CompanyNewsTabFragment in search mode under a search title
 * bar. The injected keyword pre-fills the box. Text changes are debounced by 300 ms, turned into
 * strings on the main thread and passed to NewsSearchResultQueryConsumer. Editor actions go to
 * NewsSearchResultEditorListener. The subscription is held in searchDisposable and disposed in
 * onDestroy.
 */
package com.garrario.module_publish.activity.news;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import news.ui.listener.NewsSearchResultEditorListener;
import news.ui.listener.NewsSearchResultQueryConsumer;
import app.news.viewmodel2.NewsViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_publish.fragment.CompanyNewsTabFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/publish/search_result")
public class NewsSearchResultActivity extends BaseMvpFragment<NewsViewModel>
        implements View.OnClickListener
{
    @Autowired
    public OrgParam orgParam;
    @Autowired
    public String title;
    /**
     * Injected under the name "keyword" and written into the box. Typing does not update this
     * field, so saved state keeps the original keyword.
     */
    @Autowired(name = "keyword")
    public String keyword;
    public EditText searchEdit;
    /**
     * Created in initData from the "/publish/news_list" route with searchMode set to true.
     */
    public CompanyNewsTabFragment tabFragment;
    /**
     * Disposed in onDestroy so debounced text events stop reaching the consumer.
     */
    public Disposable searchDisposable; // 防抖搜索框

    @Override
    public int getContentLayout()
    {
        return io.rong.recognizer.R.layout.base_container_fragment;
    }

    @Override
    public int getTitleBarLayoutId()
    {
        return cn.rongcloud.im.R.layout.base_search_title;
    }

    @Override
    public void initContentView(Bundle savedInstanceState)
    {
        if (null != mStatusView)
        {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        searchEdit = findViewById(cn.rongcloud.im.R.id.edit_search);
        // The text is set before the subscription. Because RxTextView.textChanges emits the
        // current text on subscribe, the injected keyword reaches the consumer once, about 300 ms
        // later.
        searchEdit.setText(keyword);
        searchEdit = findViewById(cn.rongcloud.im.R.id.edit_search);
        searchEdit.setHint(com.pribevel.yunzhiniao.R.string.publish_input_keyword_news);
        searchEdit.setOnEditorActionListener(new NewsSearchResultEditorListener(this));
        // 防抖算子
        Observable<CharSequence> observable = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(searchEdit).debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Only text left unchanged for 300 ms passes, so typing "abc" quickly yields one "abc".
        // Errors go to RxJava's missing-handler path, not to this page.
        searchDisposable = new io.reactivex.internal.operators.observable.ObservableMap<CharSequence, String>(observable, CharSequence::toString)
                .subscribe(new NewsSearchResultQueryConsumer(this),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        findViewById(cn.rongcloud.im.R.id.imageButton_back).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // ARouter's navigation returns the fragment instance for a fragment route; searchMode
        // tells it to act as a result list.
        tabFragment = (CompanyNewsTabFragment) ARouter.getInstance().build("/publish/news_list")
                .withString("title", title) // 标题
                .withObject("orgParam", orgParam) // 参数
                .withBoolean("searchMode", true)
                .navigation();
        // Places the result fragment into the container from the base layout.
        loadRootFragment(io.rong.recognizer.R.id.container_fragment, tabFragment);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (cn.rongcloud.im.R.id.imageButton_back == id)
        {
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != searchDisposable)
        {
            // Null-checked because onDestroy can run before initContentView has assigned the
            // disposable.
            searchDisposable.dispose();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (null != orgParam)
        {
            outState.putString("parameter", GsonUtils.toJson(orgParam));
        }
        outState.putString("title", title);
        // Saves the injected keyword, not whatever is currently typed in the box.
        outState.putString("keyword", keyword);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState)
    {
        super.restoreSavedData(savedInstanceState);
        orgParam = GsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
        title = savedInstanceState.getString("title");
        keyword = savedInstanceState.getString("keyword");
    }
}

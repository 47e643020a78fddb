/*
 * Provides a live news search. The text watcher and editor action listener attached to the search
 * box receive this page. search sends the current text as page 1 of 10 to viewModel.searchNews and
 * observes the result with NewsSearchResultsObserver. The search button instead opens the result
 * page with the title, keyword and orgParam. Tapping a result opens the details page and records
 * the tapped row.
 */
package com.garrario.module_publish.activity.news;

import com.blankj.utilcode.util.GsonUtils;
import app.attrs.AppUtils;
import app.org.OrgParamHolder;
import app.base.BaseQuickListFragment;
import app.publish.adapter.SearchNewsAdapter;
import news.ui.listener.NewsSearchEditorActionListener;
import news.ui.listener.NewsSearchResultsObserver;
import news.ui.listener.NewsSearchTextWatcher;
import app.news.viewmodel2.NewsViewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_publish.entity.NewsInfoBean;

import java.util.HashMap;

/**
 * 资讯搜索
 */
@Route(path = "/publish/search")
public class NewsSearchActivity extends BaseQuickListFragment<NewsViewModel, NewsInfoBean>
        implements View.OnClickListener
{

    /**
     * Forwarded to the details and result pages and saved under "title".
     */
    @Autowired
    public String title;
    /**
     * Forwarded only to the result page; search and details use OrgParamHolder instead.
     */
    @Autowired
    public OrgParam orgParam;
    public EditText searchEdit;
    public SearchNewsAdapter searchAdapter;

    @Override
    public int getTitleBarLayoutId()
    {
        return cn.rongcloud.im.R.layout.base_search_title;
    }

    @Override
    public BaseQuickAdapter<NewsInfoBean, BaseViewHolder> createAdapter()
    {
        // Kept in a field as well as returned, so this class can reach the concrete adapter.
        searchAdapter = new SearchNewsAdapter();
        return searchAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        NewsInfoBean item = (NewsInfoBean) adapter.getData().get(position);
        // The details link uses the global holder's domain and org id, not orgParam.
        OrgParam holder = OrgParamHolder.loadOrgParam();

        AppUtils.navigateWithTitle("/publishnews/details",
                String.valueOf(item.getId()),
                holder.getPrivateDomain(),
                OrgParamHolder.getOrgId(),
                title);

        // Records the tapped row in the base class field after navigating.
        selectedPosition = position;
    }

    @Override
    public void initContentView(Bundle savedInstanceState)
    {
        super.initContentView(savedInstanceState);
        searchEdit = findViewById(cn.rongcloud.im.R.id.edit_search);
        findViewById(io.rong.recognizer.R.id.tv_search).setOnClickListener(this);
        findViewById(cn.rongcloud.im.R.id.imageButton_back).setOnClickListener(this);
        findViewById(cn.rongcloud.im.R.id.imageButton_back).setOnClickListener(this);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // Focus is requested so typing lands in the search box as soon as the page opens.
        searchEdit.requestFocus();
        searchEdit.addTextChangedListener(new NewsSearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new NewsSearchEditorActionListener(this));
        searchEdit.setHint(com.pribevel.yunzhiniao.R.string.publish_input_keyword_news);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (io.rong.recognizer.R.id.tv_search == id)
        {
            // An empty box does nothing. Otherwise the result page gets the text as it is at the
            // moment of the tap.
            if (!TextUtils.isEmpty(getKeyword()))
            {
                ARouter.getInstance().build("/publish/search_result").withString("title", title)
                        .withString("keyword", getKeyword()).withObject("orgParam", orgParam).navigation();
            }
        }
        else if (cn.rongcloud.im.R.id.imageButton_back == id)
        {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (null != orgParam)
        {
            // Uses the key "parameter", the same one restoreSavedData reads.
            outState.putString("parameter", GsonUtils.toJson(orgParam));
        }
        outState.putString("title", title);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState)
    {
        super.restoreSavedData(savedInstanceState);
        orgParam = GsonUtils.fromJson(savedInstanceState.getString("parameter"),
                OrgParam.class);
        title = savedInstanceState.getString("title");
    }

    public String getKeyword()
    {
        return app.util.AppUtils.getEditTextContent(searchEdit);
    }

    public void onRetry()
    {
        search();
    }

    public void search()
    {
        String keyword = getKeyword();
        // Empty text returns before any request, so clearing the box sends nothing.
        if (TextUtils.isEmpty(keyword))
        {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", OrgParamHolder.getOrgId());
        // Always requests the first page of ten. pageIndex is put as an Integer and pageSize as a
        // String.
        params.put("pageIndex", 1);
        params.put("pageSize", "10");
        params.put("value", keyword);
        OrgParam holder = OrgParamHolder.loadOrgParam();
        // Observes whatever LiveData searchNews returns, with this page as the lifecycle owner.
        viewModel.searchNews(holder.getPrivateDomain(), params)
                .observe(this, new NewsSearchResultsObserver(this));
    }
}

/*
 * Lets the user manage news columns in two lists: the current columns and the "more" columns. Both
 * lists come from the injected NewsCategoryTabList. Item clicks on the first list go to a remove
 * listener, and clicks on the second list go to an add listener. The right title toggles between
 * edit and finish. Finish posts the current list's nav ids to the setState endpoint on host. The
 * outcome comes back through viewModel.keyword to NewsNavEditDoneObserver.
 */
package com.garrario.module_publish.activity.news;

import com.blankj.utilcode.util.GsonUtils;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.publish.adapter.NavContentAdapter;
import news.ui.listener.NewsNavAddItemListener;
import news.ui.listener.NewsNavEditDoneObserver;
import news.ui.listener.NewsNavRemoveItemListener;
import app.news.viewmodel2.NewsKeywordCallback;
import app.news.viewmodel2.NewsViewModel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_publish.entity.NewsCategoryTabList;

import java.util.HashMap;
import java.util.Objects;

/**
 * 栏目管理
 */
@Deprecated
@Route(path = "/publish/news_nav_manager")
public class NewsNavManagerActivity extends BaseMvpFragment<NewsViewModel>
{
    /**
     * Injected column data that feeds both adapters and the org id; it must be non-null by
     * initData.
     */
    @Autowired
    public NewsCategoryTabList parameter;
    /**
     * Base URL that the setState path is appended to.
     */
    @Autowired
    public String host;
    public RecyclerView currentRecycler;
    public RecyclerView moreRecycler;
    /**
     * Built with 0 for the current list and 1 for the more list; the two differ only by this
     * argument and by their click listeners.
     */
    public NavContentAdapter currentAdapter;
    public NavContentAdapter moreAdapter;

    @Override
    public int getContentLayout()
    {
        return cn.rongcloud.im.R.layout.base_nav_manager;
    }

    @Override
    public String getCenterTitleText()
    {
        return getString(com.pribevel.yunzhiniao.R.string.publish_new_manager);
    }

    @Override
    public String getRightTitle()
    {
        // Making the right title visible happens as a side effect of supplying its text.
        showRightTitle(true);
        return getString(com.pribevel.yunzhiniao.R.string.publish_edit);
    }

    @Override
    public void initContentView(Bundle savedInstanceState)
    {
        if (null != mStatusView)
        {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        currentRecycler = findViewById(cn.rongcloud.im.R.id.current);
        moreRecycler = findViewById(cn.rongcloud.im.R.id.more);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // The adapters are created here, after initContentView has found the RecyclerViews, and
        // rightClickL relies on them existing.
        currentAdapter = new NavContentAdapter(0);
        moreAdapter = new NavContentAdapter(1);
        currentRecycler.setAdapter(currentAdapter);
        moreRecycler.setAdapter(moreAdapter);
        currentAdapter.setList(parameter.getCurrentTopNavCatList());
        moreAdapter.setList(parameter.getMoreTopNavCatList());
        // Tapping a current column goes to the remove listener, and tapping a more column goes to
        // the add listener; both receive this page.
        currentAdapter.setOnItemClickListener(new NewsNavRemoveItemListener(this));
        moreAdapter.setOnItemClickListener(new NewsNavAddItemListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (null != parameter)
        {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState)
    {
        super.restoreSavedData(savedInstanceState);
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"),
                NewsCategoryTabList.class);
    }

    @Override
    public void rightClickL()
    {
        super.rightClickL();
        // The mode is read from the visible title text. The edit string switches to edit mode; any
        // other text, including finish, submits the list.
        if (getRightTitleText().equals(getString(com.pribevel.yunzhiniao.R.string.publish_edit)))
        {
            setRightTitleText(getString(com.pribevel.yunzhiniao.R.string.publish_finish));
            // Each adapter's editable flag is followed by a full refresh so every row redraws in
            // the new mode.
            currentAdapter.editable = true;
            currentAdapter.notifyDataSetChanged();
            moreAdapter.editable = true;
            moreAdapter.notifyDataSetChanged();
        }
        else
        {
            // Joins the nav ids with a trailing comma, so ids 3 and 7 give "3,7," and an empty
            // list gives an empty string.
            StringBuilder builder = new StringBuilder();
            for (Object data : currentAdapter.getData())
            {
                // Every item is cast to CurrentTopNavCatListBean; an item of another type throws
                // ClassCastException.
                NewsCategoryTabList.CurrentTopNavCatListBean item = (NewsCategoryTabList.CurrentTopNavCatListBean) data;
                builder.append(item.getNavId()).append(",");
            }
            HashMap params = new HashMap<>();
            Objects.requireNonNull(viewModel.repository);
            params.put("userId", UserSession.Holder.INSTANCE.userId);
            params.put("catIds", builder.toString());
            params.put("orgId", parameter.getOrgId());
            // The type comes from OrgParamHolder, while the org id comes from parameter.
            params.put("type", OrgParamHolder.loadOrgParam().getType());
            String url = host + "/yzn/api/v2/cms/newsCategory/setState";
            io.reactivex.Flowable request = app.util.AppUtils.applySchedulers(viewModel.repository.api.updateRecord(url, params));
            // The outcome arrives through viewModel.keyword, which onViewModelInitialized subscribes to.
            NewsKeywordCallback callback = new NewsKeywordCallback(viewModel);
            request.subscribe(callback);
            viewModel.addDisposable(callback);
        }
    }

    @Override
    public void onViewModelInitialized()
    {
        // Creates the LiveData lazily so the observer always has something to attach to.
        if (null == viewModel.keyword)
        {
            viewModel.keyword = new MutableLiveData<>();
        }
        viewModel.keyword.observe(this, new NewsNavEditDoneObserver(this));
    }
}

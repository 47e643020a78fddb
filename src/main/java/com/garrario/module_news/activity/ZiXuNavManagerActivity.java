/*
 * Lets the user edit news channels in two lists, current and more, filled from the routed
 * ZiXunType. The right title button toggles between editing and saving. Saving sends the current
 * list's ids with the user id to updateClassState, and NavSaveObserver handles the result. Leaving
 * posts tabChanged as "savaTab", and parameter survives recreation as JSON.
 */
package com.garrario.module_news.activity;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.core.base.store.UserManager;
import news.nav.adapter.NavEditAdapter;
import news.nav.listener.NavAddListener;
import news.nav.listener.NavRemoveListener;
import news.nav.listener.NavSaveObserver;
import app.news.viewmodel.LiveDataStringCallback;
import app.news.viewmodel.NewsViewModel;
import io.reactivex.Flowable;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_news.entity.ZiXunBean;
import com.garrario.module_news.entity.ZiXunType;

@Route(path = "/news/nav_manager")
public class ZiXuNavManagerActivity extends BaseMvpFragment<NewsViewModel> {

    /**
     * Both adapters are created in initContentView and used by initData and rightClickL, which
     * fail with a null pointer if run before it.
     */
    public NavEditAdapter currentAdapter, moreAdapter;

    /**
     * Public because the generated injector assigns it directly. It stays null when no
     * serialization service was found, unless it is restored from saved state.
     */
    @Autowired
    public ZiXunType parameter;

    /**
     * In this file it is only read, when posting "savaTab". It starts false, so leaving reports no
     * change unless something sets it.
     */
    public boolean tabChanged = false;


    @Override
    public int getContentLayout() {
        return R.layout.base_nav_manager;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {

        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        currentAdapter = new NavEditAdapter(0);
        ((RecyclerView) findViewById(R.id.current)).setAdapter(currentAdapter);
        moreAdapter = new NavEditAdapter(1);
        ((RecyclerView) findViewById(R.id.more)).setAdapter(moreAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // parameter must be non-null here; the adapters' lists come straight from it.
        currentAdapter.setList(parameter.getCurrentTopNavCatList());
        moreAdapter.setList(parameter.getMoreTopNavCatList());
        currentAdapter.setOnItemChildClickListener(new NavAddListener(this));
        moreAdapter.setOnItemChildClickListener(new NavRemoveListener(this));
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.channel_manager);
    }

    @Override
    public String getRightTitle() {
        showRightTitle(true);
        return getString(R.string.edit);
    }

    @Override
    public void onBackPressedSupport() {
        // Both exit paths post the same event, so a listener sees tabChanged however the user
        // leaves.
        postEvent("savaTab", this.tabChanged);
        super.onBackPressedSupport();
    }

    @Override
    public void LeftClickL() {
        postEvent("savaTab", this.tabChanged);
        super.LeftClickL();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (parameter != null) {
            outState.putString("parameter", GsonUtils.toJson(parameter));
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the JSON written in onSaveInstanceState back into a new ZiXunType, replacing any
        // injected value.
        parameter = GsonUtils.fromJson(savedInstanceState.getString("parameter"), ZiXunType.class);
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
        // The current title text decides the mode: while it reads edit, a click enters editing;
        // any other text saves the list.
        if (getString(R.string.edit).equals(getRightTitleText())) {
            setRightTitleText(getString(R.string.text_complete));
            currentAdapter.editing = true;
            currentAdapter.notifyDataSetChanged();
            moreAdapter.editing = true;
            moreAdapter.notifyDataSetChanged();
        } else {
            // save the current tab order as comma-separated ids
            StringBuilder ids = new StringBuilder();
            // Each id is followed by a comma, so ids 5 and 9 give "5,9,", with a trailing comma,
            // and an empty list sends an empty string.
            for (Object item : currentAdapter.getData()) {
                ZiXunBean ziXuanBean = (ZiXunBean) item;
                ids.append(ziXuanBean.getId()).append(",");
            }
            MutableLiveData data = new MutableLiveData<>();
            Flowable observable = app.util.AppUtils.applySchedulers(viewModel.repository.newsService.updateClassState(UserManager.instance.userInfo.getUserId(), ids.toString()));
            LiveDataStringCallback subscriber = new LiveDataStringCallback(viewModel, 0, viewModel, data);
            observable.subscribe(subscriber);
            viewModel.addSubscribe(subscriber);
            // Observing with this as lifecycle owner ties NavSaveObserver to this screen's
            // lifecycle, so it stops receiving once the screen is destroyed.
            data.observe(this, new NavSaveObserver(this));
        }
    }
}

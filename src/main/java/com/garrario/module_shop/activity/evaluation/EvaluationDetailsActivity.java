/*
 * Shows one evaluation as the single row of a list, above a child fragment that lists all comments
 * on it. The EvaluationListBean comes from router injection, or from saved state as JSON.
 * initContentView builds the list, its clickable child views and the comment fragment, and
 * initData then puts the bean into the adapter. The adapter therefore has to exist before initData
 * runs. Taps on the row's registered child views all go to one EvaluationMoreClickListener.
 */
package com.garrario.module_shop.activity.evaluation;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.shop.evaluation.binder.AppraisedEvaluationBinder;
import app.evaluation.EvaluationAllCommentFragment;
import app.shop.evaluation.EvaluationMoreClickListener;
import app.shop.observer.CollectViewModel;
import app.common.JsonUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

import java.util.Collections;

@Route(path = "/shop/evaluation_details")
public class EvaluationDetailsActivity extends BaseMvpFragment<CollectViewModel>
        implements View.OnClickListener {

    public static final int defaultIndex = 0;

    @Autowired public EvaluationListBean parameter;

    public RecyclerView headRecycler;

    public BaseBinderAdapter adapter;


    @Override public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.shop_activity_evaluation_details;
    }

    @Override public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_title_evaluation_details);
    }

    @Override public void initContentView(Bundle aSavedInstanceState) {
        // The status view may be absent, hence the null check; its retry action goes through
        // PageReloadClickListener.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        showRightImg(true);
        TextView number = findViewById(com.pribevel.yunzhiniao.R.id.tv_number);
        headRecycler = findViewById(com.pribevel.yunzhiniao.R.id.recycler_head);
        headRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseBinderAdapter();
        // Only views registered here raise item-child click events; these three ids are the ones
        // that reach the listener set below.
        adapter.addChildClickViewIds(cn.rongcloud.im.R.id.tv_discuss);
        adapter.addChildClickViewIds(cn.rongcloud.im.R.id.tv_like);
        adapter.addChildClickViewIds(com.pribevel.yunzhiniao.R.id.ic_more);
        // Rows are bound by item class, so every EvaluationListBean in the list is drawn by
        // AppraisedEvaluationBinder.
        adapter.addItemBinder(EvaluationListBean.class, new AppraisedEvaluationBinder());
        headRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new EvaluationMoreClickListener(this));
        findViewById(cn.rongcloud.im.R.id.ll_detail_discuss).setOnClickListener(this);
        // The full comment list lives in its own fragment, placed in the container whose id is
        // fragment.
        loadRootFragment(com.pribevel.yunzhiniao.R.id.fragment, new EvaluationAllCommentFragment());
    }

    @Override public void initData(Bundle aSavedInstanceState) {
        // singletonList gives an immutable one-item list, so the header always shows exactly this
        // one evaluation.
        adapter.setList(Collections.singletonList(parameter));
    }

    public void refreshData() {

    }

    @Override public void onClick(View aView) {

    }

    @Override public void rightClickL() {

    }

    @Override public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);
        // The bean is stored as a JSON string, the same form restoreSavedData turns back into an
        // EvaluationListBean.
        if (parameter != null) {
            aOutState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Reverses the JSON save in onSaveInstanceState; the string read here is null when no bean
        // was saved.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), EvaluationListBean.class);
    }
}

/*
 * Shows the user's published novelties grouped by organization, on one screen without load-more
 * paging. loadOrgNoveltyList first asks MainViewModel for footprint "5". For each organization
 * division with a non-empty org domain, it then sends a separate fetchMyNovelties request and
 * hands the result, together with that org, to a FashionDivideObserver. Novelty rows and
 * DivideBean header rows use separate binders. Tapping a row or its more button stores position,
 * noveltyId and examineState here for the listener classes to use.
 */
package com.garrario.module_me.activity;

import app.attrs.AppUtils;
import app.base.BaseRecyclerAdapterFragment;
import app.config.AppConfig;
import app.me.callback.FashionDivideObserver;
import app.me.callback.FashionListChildClickListener;
import app.me.callback.FashionListItemClickListener;
import app.me.callback.FashionListMenuListener;
import app.me.novelty.NoveltyAdapter;
import app.me.novelty.NoveltyHeadAdapter;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.viewmodel.NoveltyViewModel;
import app.viewmodel.main.MainViewModel;
import com.chad.library.adapter.base.BaseBinderAdapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 时尚
 */
@Route(path = "/me/NewsList")
public class MyFashionListActivity extends BaseRecyclerAdapterFragment<NoveltyViewModel> implements NoveltyAdapter.NoveltyListener{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created with the instance, so it is never null when loadOrgNoveltyList clears it.
     */
    public List<Object> dataList = new ArrayList<>();
    //最后点击的position
    public int position;
    public String noveltyId;
    public String examineState;

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        recyclerView.setBackgroundColor(getResources().getColor(io.rong.recognizer.R.color.white));
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        NoveltyAdapter noveltyAdapter = new NoveltyAdapter(this);
        noveltyAdapter.listener2 = this;
        adapter.addItemBinder(NoveltyListBean.class,noveltyAdapter);
        adapter.addItemBinder(UserFootPrintInfo.DivideBean.class, new NoveltyHeadAdapter());

        // Only iv_right and iv_item_more report child clicks, which are routed to
        // FashionListChildClickListener; whole-row taps go to FashionListItemClickListener.
        adapter.addChildClickViewIds(cn.rongcloud.im.R.id.iv_right, cn.rongcloud.im.R.id.iv_item_more);
        adapter.setOnItemChildClickListener(new FashionListChildClickListener(this));

        adapter.setOnItemClickListener(new FashionListItemClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableLoadMore(false);//禁用上拉加载更多
        // With load-more off, each org request asks only for the page held in loadState. Reloads
        // come only from this call and onInitData.
        loadOrgNoveltyList();
    }

    public final void loadOrgNoveltyList() {
        dataList.clear();
        // The footprint query and every per-org request are observed with this screen as lifecycle
        // owner. Each new footprint value runs the outer observer again and sends all per-org
        // requests anew.
        MainViewModel.getInstance(this).getFootPrint("5").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                UserFootPrintInfo entity = (UserFootPrintInfo) o;
                // A null entity, or a null or empty org list, shows the empty view instead of
                // sending any request.
                if (null != entity && null != entity.getOrgDivide() && entity.getOrgDivide().size() > 0) {
                    for (UserFootPrintInfo.DivideBean org : entity.getOrgDivide()) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Every org shares the same pageIndex and asks for one page of 10.
                        map.put("pageIndex", loadState);
                        map.put("pageSize", 10);
                        //获取保存的用户的id
                        map.put("userId", UserSession.Holder.INSTANCE.userId);
                        map.put("type", OrgParamHolder.loadOrgParam().getType());
                        //企业名称
                        map.put("orgName", org.getOrgName());

                        String orgDomain = PrivateDomainListBean.toList(org.getPrivateDomain()).getOrgDomain();
                        // An org without a private org domain is skipped and the loop moves on.
                        // orgId is added only for orgs whose domain differs from AppConfig.apiUrl.
                        if (TextUtils.isEmpty(orgDomain)) continue;
                        if (!AppConfig.apiUrl.equals(orgDomain))
                            map.put("orgId", org.getOrgId());

                        LiveData<PageRecordList<NoveltyListBean>> data = viewModel.fetchMyNovelties(orgDomain, map);
                        // Each observer receives its own org, so results are handled per org even
                        // though every request shares this screen as owner.
                        data.observe(MyFashionListActivity.this, new FashionDivideObserver(MyFashionListActivity.this, org));

                    }
                } else {
                    getStatusView().showEmpty();
                }
            }
        });


    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.me_mine_publish);
    }

    @Override
    public void onInitData() {
        loadOrgNoveltyList();
    }

    /**
     * 点击查看
     */
    @Override
    public void onNoveltyClick(NoveltyListBean data, int index) {
        // Org state 1 shows a content-not-exist toast and leaves the stored position, id and
        // examine state unchanged.
        if (1 == data.getOrgState()) {
            ToastUtils.showShort(cn.rongcloud.im.R.string.content_not_exist);
            return;
        }
        examineState = data.getExamine();
        noveltyId = data.getNoveltyId();//资讯ID
        position = index;
        // An untitled row opens the novelty detail; a titled row opens the article detail with the
        // row's org id.
        if (TextUtils.isEmpty(data.getTitle())) {
            AppUtils.openNoveltyDetail(noveltyId, "", data.getHost());
        } else {
            AppUtils.openArticleDetail(noveltyId, "", data.getHost(),data.getOrgId());
        }
    }

    @Override
    public void onItemMoreClick(NoveltyListBean data, int index) {
        if (1 == data.getOrgState()) {
            ToastUtils.showShort(cn.rongcloud.im.R.string.content_not_exist);
            return;
        }
        examineState = data.getExamine();
        noveltyId = data.getNoveltyId();//资讯ID
        position = index;
        ArrayList<String> list = new ArrayList<>();
        // Delete is offered only for examine state "2"; otherwise an empty list goes to the
        // dialog.
        if ("2".equals(examineState)){
            list.add(getString(com.pribevel.yunzhiniao.R.string.me_delete));
        }
        // FashionListMenuListener acts on the noveltyId, position and examineState stored just
        // above.
        CommonUtils.showListDialogWithCancel(mContext, list, new FashionListMenuListener(this));
    }
}

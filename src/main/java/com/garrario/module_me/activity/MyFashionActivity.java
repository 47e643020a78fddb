/*
 * Shows a paged list of novelties that the user published within the one organization passed in
 * through ipDomainBean. loadNoveltyList builds a query from the current page, the session user id,
 * the stored org type and the org name. It then resolves the org's private domain and calls
 * NoveltyViewModel.fetchMyNovelties, and FashionListObserver receives the results. Novelty rows
 * and a DivideBean header row use separate item binders. Row taps and the more button record the
 * chosen row in public fields, so the click and menu listener classes can act on it.
 */
package com.garrario.module_me.activity;

import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseRecyclerAdapterFragment;
import app.config.AppConfig;
import app.me.callback.FashionItemChildClickListener;
import app.me.callback.FashionItemClickListener;
import app.me.callback.FashionListObserver;
import app.me.callback.FashionMenuListener;
import app.me.novelty.NoveltyAdapter;
import app.me.novelty.NoveltyHeadSimpleAdapter;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.viewmodel.NoveltyViewModel;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/me/News")
public class MyFashionActivity extends BaseRecyclerAdapterFragment<NoveltyViewModel> implements NoveltyAdapter.NoveltyListener{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in initData and cleared at the start of each load that has an org.
     */
    public List<Object> dataList;
    /**
     * Index, novelty id and examine state of the row last opened or menu-opened, written by
     * onNoveltyClick and onItemMoreClick and read by the listener classes that hold this screen.
     */
    public int position;
    public String noveltyId;
    public String examineState;

    /**
     * 企业信息
     */
    @Autowired(name = "parameter")
    public UserFootPrintInfo.DivideBean ipDomainBean;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        // The list itself is painted white, while the window uses the page background color from
        // getWindowBackgroundColor.
        recyclerView.setBackgroundColor(getResources().getColor(io.rong.recognizer.R.color.white));
    }

    @Override
    public int getWindowBackgroundColor() {
        return getPageBackgroundColor();
    }

    @Override
    public void initAdapter(BaseBinderAdapter adapter) {
        NoveltyAdapter noveltyAdapter = new NoveltyAdapter(this);
        // The same adapter receives this screen both through its constructor and as listener2.
        noveltyAdapter.listener2 = this;
        adapter.addItemBinder(NoveltyListBean.class,noveltyAdapter);
        adapter.addItemBinder(UserFootPrintInfo.DivideBean.class, new NoveltyHeadSimpleAdapter());

        // Only the ll_head and iv_item_more views report child clicks, and both go to
        // FashionItemChildClickListener.
        adapter.addChildClickViewIds(cn.rongcloud.im.R.id.ll_head, cn.rongcloud.im.R.id.iv_item_more);
        adapter.setOnItemChildClickListener(new FashionItemChildClickListener(this));

        adapter.setOnItemClickListener(new FashionItemClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // dataList must exist before the first load, because loadNoveltyList clears it as soon as
        // ipDomainBean is known.
        dataList = new ArrayList<>();
        loadNoveltyList();
        // Pages of 10 come one request at a time, so pulling up loads the next one.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreData() {
        // Load-more reuses the same query; the page sent is whatever loadState holds when the map
        // is built.
        loadNoveltyList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        super.onRefresh(refreshEvent);
        loadNoveltyList(); // 获取到刷新事件就拉取最新的数据
    }

    public final void loadNoveltyList() {
        // Without an org nothing is requested and dataList is not cleared.
        if (ipDomainBean == null) {
            return;
        }
        dataList.clear();
        HashMap<String, Object> map = new HashMap<>();
        // pageIndex comes from the loadState field that this class reads but does not declare;
        // pageSize is fixed at 10.
        map.put("pageIndex", loadState);
        map.put("pageSize", 10);
        //获取保存的用户的id
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        map.put("type", OrgParamHolder.loadOrgParam().getType());
        //企业名称
        map.put("orgName", ipDomainBean.getOrgName());

        // The org's private-domain JSON decides which domain receives the request. An empty org
        // domain ends the load after dataList was already cleared. orgId is sent only when the
        // domain differs from AppConfig.apiUrl. Example: an org on its own domain gets orgId
        // added, while one on the app's main API URL does not.
        String orgDomain = PrivateDomainListBean.toList(ipDomainBean.getPrivateDomain()).getOrgDomain();
        if (TextUtils.isEmpty(orgDomain)) return;
        if (!AppConfig.apiUrl.equals(orgDomain))
            map.put("orgId", ipDomainBean.getOrgId());

        LiveData<PageRecordList<NoveltyListBean>> data = viewModel.fetchMyNovelties(orgDomain, map);
        // Each call registers a new FashionListObserver on the returned LiveData, bound to this
        // screen's lifecycle.
        data.observe(this, new FashionListObserver(this));

    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.me_mine_publish);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Restores from the JSON that onSaveInstanceState stored under the same key; the key is
        // absent when ipDomainBean was null at save time.
        ipDomainBean = JsonUtils.fromJson(savedInstanceState.getString("ipDomainBean"), UserFootPrintInfo.DivideBean.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != ipDomainBean)
            outState.putString("ipDomainBean", JsonUtils.toJson(ipDomainBean));
    }

    @Override
    public void onInitData() {
        loadNoveltyList();
    }

    /**
     * 点击查看
     */
    @Override
    public void onNoveltyClick(NoveltyListBean data, int index) {
        // Rows with org state 1 only show a content-not-exist toast and leave the last-clicked
        // fields as they were.
        if (1 == data.getOrgState()) {
            ToastUtils.showShort(cn.rongcloud.im.R.string.content_not_exist);
            return;
        }
        examineState = data.getExamine();
        noveltyId = data.getNoveltyId();//资讯ID
        position = index;
        // A row without a title opens as a novelty detail. A titled row opens as an article
        // detail, which also receives the row's org id.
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
        // The menu gets a delete entry only when examine state is "2"; otherwise the list passed
        // is empty. FashionMenuListener then works from the noveltyId, position and examineState
        // stored just above.
        ArrayList<String> list = new ArrayList<>();
        if ("2".equals(examineState)){
            list.add(getString(com.pribevel.yunzhiniao.R.string.me_delete));
        }
        CommonUtils.showListDialogWithCancel(mContext, list, new FashionMenuListener(this));
    }
}

/*
 * Builds a short summary of collected items. The user's org list is fetched first; if the user has
 * joined an org, the first org's collected records come next, and the public collected records
 * last. Each request starts from the previous one's callback, so dataList fills in order: org
 * group, then public group. Each non-empty group adds a header bean and at most three records.
 * Tapping a header opens the more page for that group, and tapping a record opens details
 * according to its category.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.base.BaseListBinderActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.binder.NoveltyHeadItemBinder;
import com.garrario.module_me.adapter.binder.collect.CollectBinder;
import com.garrario.module_me.entity.CollectBean;
import com.garrario.module_me.vm.CollectViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Collect首页
 */
@Route(path = "/me/CollectActivity")
public class CollectActivityCopy extends BaseListBinderActivity<CollectViewModel> {

    /**
     * Mixed IpDomainBean headers and CollectBean rows in display order. It is cleared when each
     * request chain starts.
     */
    private List<Object> dataList = new ArrayList<>();

    @Autowired
    IpDomainBean parameter;

    /**
     * Joined orgs from the last org-list response; only index 0 is ever read.
     */
    private List<IpDomainBean> ipDomainBeanList;
    /**
     * Ids of all records from the first org's page, not only the three shown. A tapped article
     * opens with org context only when its id is in this list.
     */
    private List<Long> noveltyIdList;

    @Override
    protected int bgColor() {
        return super.bgGrayColor();
    }

    @Override
    protected void refreshData(int refresh) {
        super.refreshData(refresh);
        // Resets to the first page and drops old rows before the chain restarts.
        page = 1;
        dataList.clear();
        requestData();
    }

    @Override
    protected void loadMoreData(int currentPage) {
        super.loadMoreData(currentPage);
    }

    @Override
    protected void addItemBinder(BaseBinderAdapter adapter) {
        // Headers are IpDomainBean and rows are CollectBean, and the click handler tells them
        // apart by type.
        adapter.addItemBinder(IpDomainBean.class, new NoveltyHeadItemBinder());
        adapter.addItemBinder(CollectBean.class, new CollectBinder());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapter1.getItem(position) instanceof IpDomainBean) {
                IpDomainBean bean = (IpDomainBean) adapter1.getItem(position);
                // The public header is recognized by an org name containing me_day_zinxun, and it
                // passes null so the more page shows public records. An org header passes its
                // private domain instead.
                RouterUtil.navActivity("/me/Collect_more", bean.getOrgName().contains(getString(R.string.me_day_zinxun)) ? null : bean.getPrivateDomain());
            } else {
                CollectBean bean = (CollectBean) adapter1.getItem(position);
                // Category "5" opens article details. Category "8" opens the other details route
                // with the id as a string. Any other category does nothing.
                if (bean.getCategory().equals("5")) {
                    if (noveltyIdList != null && noveltyIdList.contains(bean.getArticleId())) {
                        toNoveltyDetail("" + bean.getArticleId(), true);
                    } else {
                        toNoveltyDetail("" + bean.getArticleId(), false);
                    }
                } else if (bean.getCategory().equals("8")) {//子序文章前往
                    ARouter.getInstance().build("/publishziXu/details").withString("parameter", bean.getArticleId() + "").navigation();
                }
            }
        });
    }

    /**
     * 前往文章详情
     */
    private void toNoveltyDetail(String id, boolean isOrg) {
        // Domain and org id both come from the first joined org, and only when isOrg is true and
        // that list is non-empty; otherwise both are null.
        RouterUtil.navArticleActivity(id, "1", isOrg && ipDomainBeanList != null && ipDomainBeanList.size() > 0 ? ipDomainBeanList.get(0).getPrivateDomain() : null,
                isOrg && ipDomainBeanList != null && ipDomainBeanList.size() > 0 ? ipDomainBeanList.get(0).getOrgId() : null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        dataList.clear();
        // The org list comes from a shared PublishFileViewModel instance, and the observed value
        // is cast to UserOrgList.
        PublishFileViewModel.getInstance(this).getUserOrgList().observe(this, o -> onUserOrgLoaded((UserOrgList) o));
    }

    /**
     * 组织信息请求完毕
     */
    private void onUserOrgLoaded(UserOrgList userOrgList) {
        ipDomainBeanList = userOrgList.getJoinOrgIp();
        // With no joined org, the chain goes straight to the public records; otherwise only the
        // first org is queried.
        if (ipDomainBeanList.isEmpty()) {
            requestPubListData();
        } else {
            requestListData(ipDomainBeanList.get(0));
        }
    }

    /**
     * 请求组织收藏信息
     */
    private void requestListData(IpDomainBean domainBean) {
        // domainBean is passed through so the callback can add it as the group header.
        mViewModel.getMeCollect(domainBean.getPrivateDomain(), page).observe(this, pageRecordList -> {
            onOrgRecordsLoaded(domainBean, pageRecordList);
        });
    }

    /**
     * 资讯信息请求完毕
     */
    private void onOrgRecordsLoaded(IpDomainBean bean, PageRecordList pageRecordList) {
        List<CollectBean> recordList = (List) pageRecordList.getRecordList();
        // A null record list is treated as empty, so the chain still goes on to the public
        // request.
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        // Replaced on each load, not appended to.
        noveltyIdList = new ArrayList<>();
        for (int i = 0; i < recordList.size(); i++) {
            noveltyIdList.add(recordList.get(i).getArticleId());
        }
        if (recordList.size() > 0) {
            dataList.add(bean);
            // The group is capped at three rows. For example, 5 records add the header and then
            // records 0 to 2.
            dataList.addAll(recordList.size() > 3 ? recordList.subList(0, 3) : recordList);
        }
        requestPubListData();
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.me_collect);
    }

    /**
     * 加载数据
     */
    private void requestPubListData() {
        mViewModel.getMeCollectPub(page).observe(this, this::onPubRecordsLoaded);
    }

    /**
     * 资讯信息请求完毕
     */
    private void onPubRecordsLoaded(PageRecordList pageRecordList) {
        List<CollectBean> recordList = (List) pageRecordList.getRecordList();
        if (recordList != null && recordList.size() > 0) {
            // The public group has no domain, so its header is a new bean carrying only the name
            // me_day_zinxun, which the click handler checks.
            IpDomainBean pubIpBean = new IpDomainBean();
            pubIpBean.setOrgName(getString(R.string.me_day_zinxun));
            dataList.add(pubIpBean);
            dataList.addAll(recordList.size() > 3 ? recordList.subList(0, 3) : recordList);
        }
        // This is the chain's only setData call. It passes a copy of dataList with 0, so the
        // screen updates once both groups are in.
        setData(new ArrayList(dataList), 0);
    }
}

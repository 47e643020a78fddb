/*
 * Lists an organisation's subordinate organisations as an expandable tree, with totals shown above
 * it. initData requests the statistics first, and only when they arrive does it request the node
 * list. Tapping a node's arrow expands or collapses it. Tapping its enter button opens /home/Main
 * for that node, carrying over the domains from the injected parameter. Each onCreate raises a
 * UserNManager counter, and a close_activity_for_repeat event may finish this instance while it is
 * stopped.
 */
package com.garrario.module_home.activity.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.enterprise.NodeTreeAdapter;
import com.garrario.module_home.entity.enterprise.under.OrgItemNode;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;
import com.garrario.module_home.vm.enterprise.UnderViewModel;

import java.util.List;

/*
 *@Description 下属机构
 */
// Route /home/UnderOrg belongs to the main version, AffiliatesActivity.
public class UnderOrgActivity extends AbsLifecycleActivity<UnderViewModel> {
    /**
     * Filled from the intent's "parameter" extra by the Autowired injector. It is dereferenced
     * below without null checks.
     */
    @Autowired
    OrgParam parameter;

    private TextView mTvOrganizationalNum, mTvCityNum, mTvMemberNum;
    private NodeTreeAdapter mAdapter;

    @Override
    protected String getContentTitle() {
        return "下属机构";
    }

    @Override
    protected int getContentLayout() {
        return R.layout.home_activity_under_org;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mTvOrganizationalNum = findViewById(R.id.tv_organizational_num);
        mTvCityNum = findViewById(R.id.tv_city_num);
        mTvMemberNum = findViewById(R.id.tv_member_num);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NodeTreeAdapter();
        recycler.setAdapter(mAdapter);
        // Only these two child views report clicks; onChildClick tells them apart by view id.
        mAdapter.addChildClickViewIds(R.id.iv);
        mAdapter.addChildClickViewIds(R.id.btn_enter);
        //注册item事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv) {
            mAdapter.expandOrCollapse(position, true, true, 110);
            return;
        }
        if (view.getId() == R.id.btn_enter) {
            // The cast requires the row at the tapped position to be an OrgItemNode.
            OrgItemNode mTreeNode = (OrgItemNode) mAdapter.getData().get(position);
            OrgParam param = new OrgParam();
            param.setOrgId(mTreeNode.getOrgId());
            param.setOrgName(mTreeNode.getLabel());
            // The child org always opens as certified and inherits every private domain from the
            // current org; only its id and name come from the node.
            param.setCertification(true);
            param.setPrivateDomainJson(parameter.getPrivateDomainJson());
            param.setPrivateDomain(parameter.getPrivateDomain());
            param.setShopPrivateDomain(parameter.getShopPrivateDomain());
            param.setLivePrivateDomain(parameter.getLivePrivateDomain());
            RouterUtil.navActivity("/home/Main", param);
        }
    }

    private boolean isStoped = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestData();
    }

    private void requestData() {
        // A retry repeats this whole chain, starting from the statistics request.
        mViewModel.getOrgStatistical(parameter.getPrivateDomain(), parameter.getOrgId()).observe(this, orgStatisticalBean -> showStatistics(orgStatisticalBean));
    }

    private void showStatistics(OrgStatisticalBean orgStatisticalBean) {
        mTvOrganizationalNum.setText(orgStatisticalBean.getTotalOrganizationalNum());
        mTvCityNum.setText(orgStatisticalBean.getTotalCityNum());
        mTvMemberNum.setText(orgStatisticalBean.getTotalMemberNum());
        // The node request starts only after the statistics arrive, and starts again each time the
        // statistics emit.
        mViewModel.getUnderOrg(parameter.getPrivateDomain(), parameter.getOrgId()).observe(this, orgItemNodes -> showNodes(orgItemNodes));
    }

    private void showNodes(List<OrgItemNode> orgItemNodes) {
        mAdapter.setList(orgItemNodes);
        // A non-empty list has its first node expanded so its children show; an empty list just
        // clears the tree.
        if (orgItemNodes.size() > 0) {
            mAdapter.expandOrCollapse(0);
        }
    }

    @Override
    protected void retryData() {
        requestData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Subscribes to the same close event that EnterpriseSearchHomeActivity posts from its
        // initData.
        getEventMsg("close_activity_for_repeat", this::closeIfRepeated);
    }

    private void closeIfRepeated(Object o) {
        if (!isStoped) {
            return;
        }
        LogUtils.i("under activity 计数 " + UserNManager.getUserNManager().getActivityCntForUnderOrg());
        // The threshold here is above 1. With two created instances, the stopped one finishes when
        // the event arrives. A lone instance never closes itself this way.
        if (UserNManager.getUserNManager().getActivityCntForUnderOrg() > 1) {
            LogUtils.i("关闭 UnderOrgActivity");
            UserNManager.getUserNManager().resetActivityCntForUnderOrg();
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("UnderOrgActivity 创建一次");
        // Counts created instances for closeIfRepeated, which reads and resets this counter.
        UserNManager.getUserNManager().addActivityCntForUnderOrg();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared again in onStart, so only a stopped instance is eligible for closing by the event.
        isStoped = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStoped = false;
    }
}

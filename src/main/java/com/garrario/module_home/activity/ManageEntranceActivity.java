/*
 * Shows a management menu for one community: a header with the community's icon and name above
 * five fixed rows. The CommunityBean arrives through ARouter injection in onCreate. getAdapter
 * builds the adapter and caches the header's views, and initData fills the header from the bean
 * and sets the row labels. Only the announcement row leads anywhere, opening the notice-creation
 * route with the same bean; the other rows just toast.
 */
package com.garrario.module_home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_home.R;
import com.garrario.module_home.adapter.ManageEntranceAdapter;
import com.garrario.module_home.vm.ManagerViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ManageEntrance")
public class ManageEntranceActivity extends BaseListLifecycleActivity<ManagerViewModel, String> {

    private ImageView mIvOrgImg;
    private TextView mTvOrgName;
    @Autowired
    CommunityBean parameter;

    @Override
    protected int bgColor() {
        return ContextCompat.getColor(mContext, R.color.page_color_FFF0F0F0);
    }

    @Override
    protected BaseQuickAdapter<String, BaseViewHolder> getAdapter() {
        // initData writes into mIvOrgImg and mTvOrgName without null checks, so it relies on this
        // method having run first. Inflating against mRecyclerView with attachToRoot false gives
        // the header proper layout params and leaves attaching to addHeaderView.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new ManageEntranceAdapter();
        View head = getLayoutInflater().inflate(R.layout.home_manage_entrance_head, mRecyclerView, false);
        adapter.addHeaderView(head);
        mIvOrgImg = head.findViewById(R.id.iv_org_img);
        mTvOrgName = head.findViewById(R.id.tv_org_name);
        return adapter;
    }

    @Override
    protected String getContentTitle() {
        return "管理入口";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<String> list = new ArrayList<>();
        // parameter is dereferenced unchecked here, so a launch without a parsable "parameter"
        // extra fails at this line.
        PhotoUtil.loadImgDefault(mIvOrgImg, parameter.getIcon());
        mTvOrgName.setText(parameter.getName());
        // Row order is load-bearing: itemClick switches on position, so the announcement row must
        // stay at index 3.
        list.add("加入审核");
        list.add("内容审核");
        list.add("应用管理");
        list.add("公告管理");
        list.add("群二维码");
        setData(list);
        setEnable(true,false);
    }

    @Override
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemClick(adapter, view, position);
        // For example, a tap at position 3 forwards parameter to /publish/noticeCreate; positions
        // 0, 1, 2 and 4 only show a toast, and any other position does nothing.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 4:
                shortToast("暂无开放");
                break;
            case 3:
                RouterUtil.navActivity("/publish/noticeCreate", parameter);
                break;
        }
    }

    @Override
    protected void retryData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate so parameter is already set when any setup the base
        // onCreate performs reaches initData.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}

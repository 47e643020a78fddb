package com.garrario.module_home.fragment.joinorg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.base.AbsLifecycleFragment;
import com.garrario.module_home.R;
import com.garrario.module_home.dialog.BottomListDialog;
import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.IdentityTypeInfoListBean;
import com.garrario.module_home.entity.OrganisationTypeInfoListBean;
import com.garrario.module_home.entity.PostBean;
import com.garrario.module_home.vm.AlumniJoinViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/joinZonHui")
public class ZongHuiFragment extends AbsLifecycleFragment<AlumniJoinViewModel> implements View.OnClickListener {
    public static final String ZONG_HUI_EVENT = "ZongHui";

    @Autowired
    OrganisationTypeInfoListBean parameter;
    private RadioGroup mGroupIdentity;
    private TextView mTvPhone;
    private TextView mTvDuties;
    private TextView mTvDepartment;

    private EditText mEdName;
    private EditText mEdDuties;
    private EditText mEdDepartment;

    private LinearLayout mLayoutDepartment;
    private LinearLayout mLayoutDuties;
    private CheckBox mPhonePublic;
    private RadioButton mRadioOne, mRadioTwo;

    private int type = 0; //身份类型 0 第一个身份   1 第二个身份(需选择部门)

    private String mSelectPostId = "";
    private String customPostId = "001";
    private String mSelectDeptId = "";
    private String customDeptId = "002";

    private List<CommunityPostListBean> mFunctionPostList, mLeadPostList;
    //第二个身份的部门列表
    private List<CommunityDeptListBean> mFunctionDeptList;
    private PostBean mPostBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_zong_hui;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //校验输入并填充传入的 PostBean
        getEventMsg(ZONG_HUI_EVENT, o -> {
            PostBean postBean = (PostBean) o;
            String edName = getEdName();
            if (TextUtils.isEmpty(edName)) {
                shortToast("请输入姓名");
                return;
            }
            if (type == 1) {
                if (TextUtils.isEmpty(mSelectDeptId)) {
                    shortToast("请选择部门");
                    return;
                }
                if (mSelectDeptId.equals(customDeptId)) {
                    postBean.setCustomDeptName(getEdDepart());
                } else {
                    postBean.setDeptId(Integer.valueOf(mSelectDeptId));
                }
            }
            if (TextUtils.isEmpty(mSelectPostId)) {
                shortToast("请选择一种职务");
                return;
            }
            if (mSelectPostId.equals(customPostId)) {
                postBean.setCustomPostName(getEdDuties());
            } else {
                postBean.setPostId(Integer.valueOf(mSelectPostId));
            }
            postBean.setUserName(edName)
                    .setIsPublicPhone(mPhonePublic.isChecked() ? 1 : 0)
                    .setIdentityType(type)
                    .setLinkPhone(parameter.getPhone());
        });
    }


    public PostBean getPostBean() {
        String edName = getEdName();
        if (TextUtils.isEmpty(edName)) {
            shortToast("请输入姓名");
            return null;
        }
        mPostBean = new PostBean();
        if (type == 1) {
            if (TextUtils.isEmpty(mSelectDeptId)) {
                shortToast("请选择部门");
                return null;
            }
            if (mSelectDeptId.equals(customDeptId)) {
                mPostBean.setCustomDeptName(getEdDepart());
            } else {
                mPostBean.setDeptId(Integer.valueOf(mSelectDeptId));
            }
        }
        if (TextUtils.isEmpty(mSelectPostId)) {
            shortToast("请选择职务");
            return null;
        }
        if (mSelectPostId.equals(customPostId)) {
            mPostBean.setCustomPostName(getEdDuties());
        } else {
            mPostBean.setPostId(Integer.valueOf(mSelectPostId));
        }

        mPostBean.setUserName(edName)
                .setIdentityType(type)
                .setLinkPhone(parameter.getPhone())
                .setIsPublicPhone(mPhonePublic.isChecked() ? 1 : 0);
        return mPostBean;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        mGroupIdentity = getViewById(R.id.group_identity);
        mEdName = getViewById(R.id.ed_name);
        mEdDuties = getViewById(R.id.ed_duties);
        mTvPhone = getViewById(R.id.tv_phone);
        mPhonePublic = getViewById(R.id.box_public);
        mTvDuties = getViewById(R.id.tv_duties);
        mLayoutDuties = getViewById(R.id.layout_duties);
        mLayoutDepartment = getViewById(R.id.layout_department);
        mTvDepartment = getViewById(R.id.tv_department);
        mEdDepartment = getViewById(R.id.ed_department);
        mRadioOne = getViewById(R.id.radio_one);
        mRadioTwo = getViewById(R.id.radio_two);
        mTvDuties.setOnClickListener(this);
        mTvDepartment.setOnClickListener(this);
        initListener();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mPostBean = new PostBean();
        mTvPhone.setText(parameter.getPhone());

        List<IdentityTypeInfoListBean> identityTypeInfoList = parameter.getIdentityTypeInfoList();
        mLeadPostList = identityTypeInfoList.get(0).getCommunityPostList();
        IdentityTypeInfoListBean infoListBean = identityTypeInfoList.get(1);
        mFunctionPostList = infoListBean.getCommunityPostList();
        mFunctionDeptList = infoListBean.getCommunityDeptList();
        mRadioOne.setText(parameter.getIdentityTypeInfoList().get(0).getName());
        mRadioTwo.setText(parameter.getIdentityTypeInfoList().get(1).getName());
    }

    private void initListener() {

        //点击监听
        mGroupIdentity.setOnCheckedChangeListener((group, checkedId) -> {
            //如果选择完之后再切换单选 职务职务置空 UI 隐藏 输入框清空
            mTvDuties.setText("");
            mTvDuties.setHint("选择职务");
            mSelectPostId = "";
            mEdDuties.setText("");
            mEdDuties.setVisibility(View.GONE);
            if (R.id.radio_one == checkedId) {
                type = 0;
                mLayoutDepartment.setVisibility(View.GONE);
                mTvDepartment.setVisibility(View.GONE);
            } else if (R.id.radio_two == checkedId) {
                type = 1;
                mLayoutDepartment.setVisibility(View.VISIBLE);
                mTvDepartment.setVisibility(View.VISIBLE);
            }
        });
    }

    private String getEdName() {
        return mEdName.getText().toString().trim();
    }

    private String getEdDuties() {
        return mEdDuties.getText().toString().trim();
    }

    private String getEdDepart() {
        return mEdDepartment.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_department) {
            showDeptBottomDialog();
        } else if (v.getId() == R.id.tv_duties) {
            showPostBottomDialog(getDialogPostList(type == 0 ? mLeadPostList : mFunctionPostList));
        }
    }

    private List<String> getDialogDeptList() {
        List<String> list = new ArrayList<>();
        for (CommunityDeptListBean communityDeptListBean : mFunctionDeptList) {
            list.add(communityDeptListBean.getDeptName() + "-" + communityDeptListBean.getDeptId());
        }
        list.add("自定义-" + customDeptId);
        return list;
    }

    private List<String> getDialogPostList(List<CommunityPostListBean> list) {
        List<String> data = new ArrayList<>();
        for (CommunityPostListBean communityPostListBean : list) {
            data.add(communityPostListBean.getPostName() + "-" + communityPostListBean.getPostId());
        }
        data.add("自定义-" + customPostId);
        return data;
    }

    /**
     * 弹出 部门选择 框
     */
    private void showDeptBottomDialog() {
        new BottomListDialog.Builder(mContext)
                .setList(getDialogDeptList()) // 数据包括 id +  value 显示的时候以value 为准
                .setListener((position, item, id) -> {
                    mSelectDeptId = id;
                    mTvDepartment.setText(item);
                    if (customDeptId.equals(mSelectDeptId)) {
                        mEdDepartment.setVisibility(View.VISIBLE);
                    } else {
                        mEdDepartment.setVisibility(View.GONE);
                    }
                })
                .show();
    }

    /**
     * 弹出职务选择框
     */
    private void showPostBottomDialog(List<String> postList) {
        new BottomListDialog.Builder(mContext)
                .setList(postList) // 数据包括 id +  value 显示的时候以value 为准
                .setListener((position, item, id) -> {
                    mSelectPostId = id;
                    mTvDuties.setText(item);
                    if (customPostId.equals(mSelectPostId)) {
                        mEdDuties.setVisibility(View.VISIBLE);
                        mEdDuties.requestFocus();
                    } else {
                        mEdDuties.clearFocus();
                        mEdDuties.setVisibility(View.GONE);
                    }
                })
                .show();
    }


}

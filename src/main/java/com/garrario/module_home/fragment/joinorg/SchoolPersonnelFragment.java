/*
 * Collects a join request for school personnel. The routed OrganisationTypeInfoListBean is
 * injected in onCreate, and lazyLoad labels three identity radio buttons from its first three
 * identity types. The radio group sets type, which decides whether the post row is shown. For type
 * 0, a tap on the post view opens a list of identity 0's posts, and the chosen id is kept for
 * getPostBean, which checks the form and builds the PostBean.
 */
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
import com.garrario.module_base.base.BaseFragment;
import com.garrario.module_home.R;
import com.garrario.module_home.dialog.BottomListDialog;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.OrganisationTypeInfoListBean;
import com.garrario.module_home.entity.PostBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/joinSchoolPersonnel")
public class SchoolPersonnelFragment extends BaseFragment implements View.OnClickListener {

    private RadioGroup mGroupIdentity;
    private EditText mEdName, mEdDuties;
    private TextView mTvPhone, mTvDuties;
    private LinearLayout mLayoutDuties, mLayoutBottom;
    private CheckBox mPhonePublic;
    private RadioButton mRadioOne, mRadioTwo, mRadioThree;

    /**
     * Package-private so the injector class in this package can assign it while onCreate runs.
     */
    @Autowired
    OrganisationTypeInfoListBean parameter;

    private PostBean mPostBean;

    //身份类型，0 时需要选择职务
    private int type = 0;

    /**
     * Null until a post is picked, which TextUtils.isEmpty treats as empty. It keeps its value
     * when the identity type changes.
     */
    private String mSelectPostId;
    /**
     * The "O" id marks the custom entry at the end of the post list. Picking it reveals mEdDuties,
     * where the post name is typed.
     */
    private String customPostId = "O", customName = "自定义";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so parameter is already set when lazyLoad reads
        // it.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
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
        mRadioOne = getViewById(R.id.radio_one);
        mRadioTwo = getViewById(R.id.radio_two);
        mRadioThree = getViewById(R.id.radio_three);

        initListener();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mPostBean = new PostBean();
        mTvPhone.setText(parameter.getPhone());
        // Requires at least three identity types: entries 0 to 2 label the three radio buttons in
        // order.
        mRadioOne.setText(parameter.getIdentityTypeInfoList().get(0).getName());
        mRadioTwo.setText(parameter.getIdentityTypeInfoList().get(1).getName());
        mRadioThree.setText(parameter.getIdentityTypeInfoList().get(2).getName());
    }

    private void initListener() {

        mTvDuties.setOnClickListener(this);
        // Radio one maps to type 0 and shows the post row. Radios two and three map to types 1 and
        // 2 and hide it.
        mGroupIdentity.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.radio_one == checkedId) {
                type = 0;
                mLayoutDuties.setVisibility(View.VISIBLE);
            } else if (R.id.radio_two == checkedId) {
                type = 1;
                mLayoutDuties.setVisibility(View.GONE);
            } else if (R.id.radio_three == checkedId) {
                type = 2;
                mLayoutDuties.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns null after a toast when a check fails. The name is always required, and a post is
     * required only for type 0. A fresh mPostBean instance is built on each call.
     */
    public PostBean getPostBean() {
        String name = getEdName();
        if (TextUtils.isEmpty(name)) {
            shortToast("请输入姓名");
            return null;
        }
        mPostBean = new PostBean();
        // Types 1 and 2 skip the post check and carry no post fields.
        if (type != 0) {
            mPostBean.setUserName(name).setIdentityType(type).setLinkPhone(parameter.getPhone())
                    .setIsPublicPhone(mPhonePublic.isChecked() ? 1 : 0);
            return mPostBean;
        }
        if (TextUtils.isEmpty(mSelectPostId)) {
            shortToast("请选择一种职务");
            return null;
        }
        // A custom pick sends the typed name. Any other id is parsed with Integer.valueOf, so post
        // ids must be numeric; for example, "12" becomes 12.
        if (mSelectPostId.equals(customPostId))
            mPostBean.setCustomPostName(getEdDuties());
        else
            mPostBean.setPostId(Integer.valueOf(mSelectPostId));

        mPostBean.setUserName(name).setIdentityType(type).setLinkPhone(parameter.getPhone())
                .setIsPublicPhone(mPhonePublic.isChecked() ? 1 : 0);
        return mPostBean;
    }

    private String getEdName() {
        return mEdName.getText().toString().trim();
    }

    private String getEdDuties() {
        return mEdDuties.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // mTvDuties is the only view with this listener, so every click is a post tap. The tap is
        // ignored unless type is 0.
        if (type == 0) {
            showBottomDialog();
        }
    }

    private void showBottomDialog() {
        new BottomListDialog.Builder(mContext)
                .setList(getDialogList())
                .setListener((position, item, postId) -> {
                    mSelectPostId = postId;
                    mTvDuties.setText(item);
                    boolean isCustom = customPostId.equals(postId);
                    mEdDuties.setVisibility(isCustom ? View.VISIBLE : View.GONE);
                    if (isCustom)
                        mEdDuties.requestFocus();
                })
                .show();
    }

    private List<String> getDialogList() {
        List<String> names = new ArrayList<>();
        // Posts come only from identity type 0, the only type that needs a post. Entries have the
        // form name-id, with the custom entry last.
        for (CommunityPostListBean bean : parameter.getIdentityTypeInfoList().get(0).getCommunityPostList()) {
            names.add(bean.getPostName() + "-" + bean.getPostId());
        }
        names.add(customName + "-" + customPostId);
        return names;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_school_personnel;
    }
}

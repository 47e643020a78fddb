/*
 * Holds the state behind a join-organisation form with three pickers: a manage duty, a staff
 * division and a staff duty. The caller first hands over the widgets through setView, then the
 * organisation types through setData, which splits the chosen type's first two identities into a
 * manage side (zero) and a staff side (one). getPostList and getDeptList turn lists into labels
 * for showBottomDialog, and each pick goes through applySelectedItem, which stores the id and
 * shows or hides the typed-text field. getManageParam and getStaffParam finally turn the stored
 * ids or typed text into request objects.
 */
package com.garrario.module_home.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrario.module_base.view.dialog.BottomListDialog;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 确定组织身份部门职务帮助类
 */
public class OrgDutiesUtil {
    /**
     * setData fills the One fields from identity index 1 and the Zero fields from index 0; all
     * four stay null until it runs.
     */
    private List<CommunityPostListBean> mOnePostList;
    private List<CommunityDeptListBean> mOneDeptList;
    private List<CommunityPostListBean> mZeroPostList;
    private List<CommunityDeptListBean> mZeroDeptList;

    /**
     * Only their identity type ids are read here: the zero entry by getManageParam, the one entry
     * by getStaffParam.
     */
    private JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean mZeroIdentityInfo;
    private JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean mOneIdentityInfo;
    //选择身份
    private int relegation;
    //分可见不可见布局的下面的视图，区分是否是自定义
    private View ed_manage_duties_view, ed_staff_division_view, ed_staff_duties_view;
    //管理单位 手动输入的职务
    private EditText edManageDuties;
    private EditText edStaffDivision;
    private EditText edStaffDuties;
    //管理
    private TextView tvManageDuties;
    private TextView tvStaffDivision;
    private TextView tvStaffDuties;

    //当前单位管理选择那个职务ID
    private String manageDutiesPostId;
    private String staffDivisionDeptId;
    private String staffDutiesPostId;


    /**
     * Label and id of the extra entry appended by getPostList and getDeptList. A picked tag equal
     * to customId shows the typed-text field, and the param builders then send the typed name
     * instead of an id.
     */
    private String customName = "自定义";
    private String customId = "O";

    /**
     * Sent only with the manage param; stays 0 until setManageType is called.
     */
    private int manageType;


    /**
     * Must run before setData, which indexes the organisation types by relegation, and before any
     * picker or text getter. The underline views may be null, because applySelectedItem checks
     * them before toggling.
     */
    public void setView(int relegation, EditText edManageDuties, View ed_manage_duties_view, EditText edStaffDivision,
                        View ed_staff_division_view, EditText edStaffDuties, TextView tvManageDuties, TextView tvStaffDivision,
                        TextView tvStaffDuties, View ed_staff_duties_view) {
        this.relegation = relegation;

        this.edManageDuties = edManageDuties;
        this.ed_manage_duties_view = ed_manage_duties_view;

        this.edStaffDivision = edStaffDivision;
        this.ed_staff_division_view = ed_staff_division_view;

        this.ed_staff_duties_view = ed_staff_duties_view;
        this.edStaffDuties = edStaffDuties;

        this.tvManageDuties = tvManageDuties;
        this.tvStaffDivision = tvStaffDivision;
        this.tvStaffDuties = tvStaffDuties;
    }

    /**
     * A null list returns early and keeps earlier values. Otherwise the type at index relegation
     * must exist and have at least two identities, or get(1) throws IndexOutOfBoundsException.
     * Example: relegation 1 reads the second type, and its identities [A, B] put A in the zero
     * fields and B in the one fields.
     */
    public void setData(List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> organisationTypeInfoList) {
        if (organisationTypeInfoList == null) {
            return;
        }
        List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean> identityTypeInfoList = organisationTypeInfoList.get(relegation).getIdentityTypeInfoList();
        mZeroIdentityInfo = identityTypeInfoList.get(0);
        mZeroPostList = mZeroIdentityInfo.getCommunityPostList();
        mZeroDeptList = mZeroIdentityInfo.getCommunityDeptList();

        mOneIdentityInfo = identityTypeInfoList.get(1);
        mOnePostList = mOneIdentityInfo.getCommunityPostList();
        mOneDeptList = mOneIdentityInfo.getCommunityDeptList();
    }


    public List<CommunityPostListBean> getOnePostList() {
        return mOnePostList;
    }

    public List<CommunityDeptListBean> getOneDeptList() {
        return mOneDeptList;
    }

    public List<CommunityPostListBean> getZeroPostList() {
        return mZeroPostList;
    }

    public List<CommunityDeptListBean> getZeroDeptList() {
        return mZeroDeptList;
    }

    public String getCustomName() {
        return customName;
    }

    public String getCustomId() {
        return customId;
    }

    /**
     * Typed text is trimmed, so input of only spaces comes back as an empty string.
     */
    public String getEdManageDuties() {
        return edManageDuties.getText().toString().trim();
    }

    public String getManageDutiesPostId() {
        return manageDutiesPostId;
    }

    /**
     * Returns the trimmed staff division text, which getStaffParam sends as the custom dept name.
     */
    public String getSzDutiesDuties() {
        return edStaffDivision.getText().toString().trim();
    }

    public String getStaffDivisionDeptId() {
        return staffDivisionDeptId;
    }

    public String getEdStaffDuties() {
        return edStaffDuties.getText().toString().trim();
    }

    public String getStaffDutiesPostId() {
        return staffDutiesPostId;
    }

    /**
     * Builds one name-id label per post and appends the custom entry last. Example: posts (Chair,
     * 7) and (Clerk, 9) give three labels: Chair-7, Clerk-9, then the custom label joined with
     * customId. A null list throws in the for-each.
     */
    public List<String> getPostList(List<CommunityPostListBean> list) {
        List<String> mNameList = new ArrayList<>();
        for (CommunityPostListBean bean : list) {
            mNameList.add(bean.getPostName() + "-" + bean.getPostId());
        }
        mNameList.add(getCustomName() + "-" + getCustomId());
        return mNameList;
    }

    /**
     * Same shape as getPostList for departments; an empty list still yields the single custom
     * label.
     */
    public List<String> getDeptList(List<CommunityDeptListBean> communityDeptList) {
        List<String> mNameList = new ArrayList<>();
        for (CommunityDeptListBean bean : communityDeptList) {
            mNameList.add(bean.getDeptName() + "-" + bean.getDeptId());
        }
        mNameList.add(getCustomName() + "-" + getCustomId());
        return mNameList;
    }

    /**
     * 获取管理信息
     *
     * @return
     */
    public PostJoinParam getManageParam() {
        // A custom pick sends the typed name and no post id; any other pick sends the stored id.
        // The identity type id comes from the zero identity, so setData must have run.
        PostJoinParam postJoinParam = new PostJoinParam();
        if (manageDutiesPostId.equals(customId)) {
            postJoinParam.setCustomPostName(getEdManageDuties());
        } else {
            postJoinParam.setPostId(manageDutiesPostId);
        }
        return postJoinParam
                .setIdentityTypeId(mZeroIdentityInfo.getIdentityTypeId())
                .setCompanyManageType(manageType);
    }

    /**
     * 获取维护信息
     *
     * @return
     */
    public PostJoinParam getStaffParam() {
        // Department and post are decided separately, so a custom department can go with a listed
        // post and the reverse. Both ids must be set by their pickers first. No manage type is
        // attached here.
        PostJoinParam postJoinParam = new PostJoinParam();
        if (staffDivisionDeptId.equals(customId)) {
            postJoinParam.setCustomDeptName(getSzDutiesDuties());
        } else {
            postJoinParam.setDeptId(staffDivisionDeptId);
        }
        if (staffDutiesPostId.equals(customId)) {
            postJoinParam.setCustomPostName(getEdStaffDuties());
        } else {
            postJoinParam.setPostId(staffDutiesPostId);
        }
        return postJoinParam
                .setIdentityTypeId(mOneIdentityInfo.getIdentityTypeId());
    }


    public void setManageType(int type) {
        manageType = type;
    }


    /**
     * 选择下拉框
     *
     * @param view 两个TextView
     * @param strs 背单
     */
    public void showBottomDialog(Context context, final int view, List<String> strs) {
        // The matching TextView only supplies the dialog title through its hint; an unknown id
        // leaves it null and the title empty.
        TextView textView=null;
        if (view == R.id.tv_manager_duties){
            textView=tvManageDuties;
        }else if (view == R.id.tv_staff_duties){
            textView=tvStaffDuties;
        }else if (view == R.id.tv_staff_division){
            textView=tvStaffDivision;
        }
        BottomListDialog.Builder builder = new BottomListDialog.Builder(context);
        builder.setList(strs)
                .setListener((position, text, data) -> {
                    // The dialog's text argument becomes applySelectedItem's data (the shown
                    // label), and its data argument becomes tag (the id compared with customId).
                    applySelectedItem(view, position, text, data);
                })
                .setTitle(textView!=null?textView.getHint().toString():"")
                .show();
    }

    /**
     * 低部弹窗选择后的处理
     *
     * @param viewId
     * @param position
     * @param data
     */
    private void applySelectedItem(int viewId, int position, String data,String tag) {
        // A null tag counts as not custom, since equals on a non-null string returns false for
        // null.
        boolean isCustom = customId.equals(tag);

        EditText editText = edManageDuties;
        // Each branch stores the tag as that picker's id, shows the label and toggles that
        // picker's underline view.
        if (viewId == R.id.tv_manager_duties) {
            manageDutiesPostId = tag;
            tvManageDuties.setText(data);
            editText = edManageDuties;
            if (ed_manage_duties_view != null) {
                ed_manage_duties_view.setVisibility(isCustom ? View.VISIBLE : View.GONE);
            }
        } else if (viewId == R.id.tv_staff_duties) {
            staffDutiesPostId =tag;
            tvStaffDuties.setText(data);
            editText = edStaffDuties;
            if (ed_staff_duties_view != null) {
                ed_staff_duties_view.setVisibility(isCustom ? View.VISIBLE : View.GONE);
            }
        } else if (viewId == R.id.tv_staff_division) {
            staffDivisionDeptId = tag;
            tvStaffDivision.setText(data);
            editText = edStaffDivision;
            if (ed_staff_division_view != null) {
                ed_staff_division_view.setVisibility(isCustom ? View.VISIBLE : View.GONE);
            }
        }
        // The chosen field is shown and focused for a custom pick so the user can type a name, and
        // hidden otherwise. Its old text is kept, but the param builders read it only while the id
        // is custom.
        editText.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        if (isCustom) {
            editText.requestFocus();
        }
    }
}

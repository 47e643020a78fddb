/*
 * Form for joining an organisation: the user picks a company type, identity type, managed
 * department, staff department and job from bottom-sheet lists, and types a name, a phone and
 * optional custom department, job and sub-company names. The activity owns the views and the
 * show/hide helpers, while JoinOrgController holds the option lists, the selections and the
 * JoinOrgParam request, and the pick listeners and text watchers receive the controller or the
 * activity. onClick checks earlier choices before opening each picker. On submit it completes the
 * request with the current user's profile, posts it through the view model's repository and
 * observes the result with JoinResultObserver.
 */
package com.garrario.module_home.activity.enterprise;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.common.JsonUtils;
import app.dialog.BottomListDialog2;
import app.dialog.CustomDialog;
import app.dialog.OnItemSelectListener2;
import app.enterprise.join.CompanyManageTypePickListener;
import app.enterprise.join.DeptPickListener;
import app.enterprise.join.IdentityTypePickListener;
import app.enterprise.join.JoinOrgController;
import app.enterprise.join.JoinResultObserver;
import app.enterprise.join.OrgTypePickListener;
import app.enterprise.join.PostPickListener;
import app.home.affiliates.JoinOrgDeptNameWatcher;
import app.home.affiliates.JoinOrgFocusListener;
import app.home.affiliates.JoinOrgPhoneWatcher;
import app.home.affiliates.JoinOrgPostNameWatcher;
import app.home.affiliates.JoinOrgSubCompanyNameWatcher;
import app.home.affiliates.JoinOrgUserNameWatcher;
import app.home.repository.OrgHomeRepository;
import app.home.vm.enterprise.OrgQueryViewModel;
import app.home.vm.enterprise.StringResultCallback;
import app.org.UserSession;
import app.resource.util.ResourceUtils;
import app.ui.widget.DisplayUtils;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_home.entity.enterprise.JoinOrgParam;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import io.reactivex.Flowable;

import java.util.List;

@Route(path = "/home/enterprise_join")
public class JoinOrgActivity extends BaseMvpFragment<OrgQueryViewModel> implements View.OnClickListener {
    public TextView companyTypeView;
    public TextView orgNameView;
    public JoinOrgController joinPresenter;
    public EditText nameEdit;
    public EditText phoneEdit;
    public SuperButton submitButton;
    public TextView identityTypeView;
    public TextView manageDepartmentView;
    public TextView staffDepartmentView;
    public EditText customStaffDepartmentEdit;
    public TextView managerStaffJobView;
    public EditText subCompanyNameEdit;
    public EditText customJobEdit;
    public TextView managerLabelView;
    public CustomDialog dialog;
    public PopupWindow popupWindow;
    public boolean isFirstLoad = true;

    /**
     * Must be non-null by the time initData runs, because initData calls getOrgId on it without a
     * check. restoreSavedData sets it again after recreation.
     */
    @Autowired
    public OrgParam parameter;

    /**
     * Each visibility helper maps true to VISIBLE and false to GONE, so a hidden field takes up no
     * layout space.
     */
    public void setCompanyTypeVisible(boolean visible) {
        companyTypeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCustomStaffDepartmentVisible(boolean visible) {
        customStaffDepartmentEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCustomJobVisible(boolean visible) {
        customJobEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSubCompanyNameVisible(final boolean visible) {
        subCompanyNameEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The label and the managed-department picker are shown and hidden together.
     */
    public void setManagerViewsVisible(boolean visible) {
        managerLabelView.setVisibility(visible ? View.VISIBLE : View.GONE);
        manageDepartmentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getCenterTitleText() {
        Context context = DisplayUtils.appContext;
        return ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.home_perfect_info);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (null != mStatusView) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }
        orgNameView = findViewById(cn.rongcloud.im.R.id.tv_org_name);
        companyTypeView = findViewById(com.pribevel.yunzhiniao.R.id.tv_company_type);
        managerLabelView = findViewById(com.pribevel.yunzhiniao.R.id.tv_mgr_label);
        subCompanyNameEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_sub_company_name);
        identityTypeView = findViewById(com.pribevel.yunzhiniao.R.id.tv_identity_type);
        manageDepartmentView = findViewById(com.pribevel.yunzhiniao.R.id.tv_manage_department);
        staffDepartmentView = findViewById(com.pribevel.yunzhiniao.R.id.tv_staff_department);
        customStaffDepartmentEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_custom_staff_department);
        managerStaffJobView = findViewById(com.pribevel.yunzhiniao.R.id.tv_manager_staff_job);
        customJobEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_custom_job);
        nameEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_name);
        phoneEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_phone);
        submitButton = findViewById(io.rong.recognizer.R.id.btn_submit);
        // Only the picker text views and the submit button route their clicks to onClick; the
        // EditTexts are handled by the watchers added in initData.
        View[] views = {companyTypeView, identityTypeView, manageDepartmentView, staffDepartmentView, managerStaffJobView, submitButton};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The controller gets the view model and the route parameter before loadPageData is called
        // with the organisation id.
        joinPresenter = new JoinOrgController(this);
        joinPresenter.pageViewModel = viewModel;
        joinPresenter.orgParam = parameter;
        joinPresenter.loadPageData(parameter.getOrgId());
        // These listeners are registered after initContentView has bound every field they are
        // attached to.
        subCompanyNameEdit.setOnFocusChangeListener(new JoinOrgFocusListener(this));
        subCompanyNameEdit.addTextChangedListener(new JoinOrgSubCompanyNameWatcher(this));
        customStaffDepartmentEdit.addTextChangedListener(new JoinOrgDeptNameWatcher(this));
        customJobEdit.addTextChangedListener(new JoinOrgPostNameWatcher(this));
        nameEdit.addTextChangedListener(new JoinOrgUserNameWatcher(this));
        phoneEdit.addTextChangedListener(new JoinOrgPhoneWatcher(this));
        initialPage = 2;
    }

    @Override
    public void onClick(final View view) {
        int vId = view.getId();
        // Company type is the first choice in the chain and has no precondition.
        if (com.pribevel.yunzhiniao.R.id.tv_company_type == vId) {
            JoinOrgController controller = joinPresenter;
            Context context = DisplayUtils.appContext;
            controller.activity.showSelectDialog(controller.orgTypeNames,
                    ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.home_company_type),
                    new OrgTypePickListener(controller));
        } else if (com.pribevel.yunzhiniao.R.id.tv_identity_type == vId) {
            JoinOrgController controller = joinPresenter;
            // An orgType of -1 counts as not chosen yet, so the user gets a toast instead of the
            // identity list.
            if (-1 == controller.orgType) {
                controller.activity.shortToast(com.pribevel.yunzhiniao.R.string.reg_men_member_belong);
            } else {
                Context context = DisplayUtils.appContext;
                controller.activity.showSelectDialog(controller.identityNames,
                        ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.reg_men_member_belong),
                        new IdentityTypePickListener(controller));
            }
        } else if (com.pribevel.yunzhiniao.R.id.tv_manage_department == vId) {
            JoinOrgController controller = joinPresenter;
            // The managed-department, staff-department and job pickers each require an identity
            // type first, and each checks this through isIdentityTypeUnset with the same toast.
            if (controller.isIdentityTypeUnset()) {
                controller.activity.shortToast(com.pribevel.yunzhiniao.R.string.reg_mer_identity_type);
            } else {
                Context context = DisplayUtils.appContext;
                controller.activity.showSelectDialog(controller.adminTypeNames,
                        ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.reg_mer_management_type),
                        new CompanyManageTypePickListener(controller));
            }
        } else if (com.pribevel.yunzhiniao.R.id.tv_staff_department == vId) {
            JoinOrgController controller = joinPresenter;
            if (controller.isIdentityTypeUnset()) {
                controller.activity.shortToast(com.pribevel.yunzhiniao.R.string.reg_mer_identity_type);
            } else {
                Context context = DisplayUtils.appContext;
                controller.activity.showSelectDialog(controller.managerNames,
                        ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.home_select_dept),
                        new DeptPickListener(controller));
            }
        } else if (com.pribevel.yunzhiniao.R.id.tv_manager_staff_job == vId) {
            JoinOrgController controller = joinPresenter;
            if (controller.isIdentityTypeUnset()) {
                controller.activity.shortToast(com.pribevel.yunzhiniao.R.string.reg_mer_identity_type);
            } else {
                Context context = DisplayUtils.appContext;
                controller.activity.showSelectDialog(controller.postNames,
                        ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.reg_mer_select_job),
                        new PostPickListener(controller));
            }
        } else if (io.rong.recognizer.R.id.btn_submit == vId) {
            JoinOrgController controller = joinPresenter;
            // validate(true) gates the whole submit; when it returns false, nothing is sent.
            if (controller.validate(true)) {
                // When getOrganisation() returns 0, the org id is copied into companyId as well.
                if (controller.pageBean.getOrganisation() == 0) {
                    JoinOrgParam joinParam = controller.joinParam;
                    joinParam.setCompanyId(joinParam.getOrgId());
                }
                // A custom department or job removes the matching picked id from the request.
                if (controller.customDeptFlag) {
                    controller.joinParam.setDeptId(null);
                }
                if (controller.customPostFlag) {
                    controller.joinParam.setPostId(null);
                }
                // A non-branch identity never sends a department id, whatever the custom flag
                // says, because this runs after the custom-department step.
                if (!controller.isBranchIdentity()) {
                    controller.joinParam.setDeptId(null);
                }
                // Attach the current user's profile to the join request
                String realName = AppUtils.textOf(controller.activity.nameEdit);
                UserSession session = UserSession.Holder.INSTANCE;
                session.userInfo.setRealName(realName);
                UserInfoBean userInfo = session.userInfo;
                JoinOrgParam.UserInfoSynchronizeBoDTO dto = new JoinOrgParam.UserInfoSynchronizeBoDTO();
                dto.setImBack("");
                dto.setUserId(session.userId);
                dto.setUserImg(userInfo.getUserImg());
                dto.setUserNickName(userInfo.getUserNickName());
                dto.setRealName(controller.activity.nameEdit.getText().toString().trim());
                dto.setBirthday(userInfo.getBirthday());
                dto.setSex(userInfo.getSex());
                // The telephone comes from the stored profile's mobile number, not from the phone
                // field on this form.
                dto.setTelephone(userInfo.getMobile());
                controller.joinParam.setUserInfoSynchronizeBo(dto);
                OrgQueryViewModel orgViewModel = controller.pageViewModel;
                String privateDomain = controller.orgParam.getPrivateDomain();
                JoinOrgParam joinParam = controller.joinParam;
                MutableLiveData data = new MutableLiveData<>();
                OrgHomeRepository repository = orgViewModel.repository;
                // The endpoint is the organisation's private domain joined with the add path, and
                // the body is the JSON of the completed joinParam.
                Flowable observable = AppUtils.applySchedulers(repository.homeApi.submitOrgForm(
                        AppUtils.concat(privateDomain, "/yzn/api/v2/org/organize/add"),
                        repository.buildJsonBody(JsonUtils.toJson(joinParam))));
                // Each submit creates a new LiveData and passes it to the callback, which is then
                // subscribed and handed to the view model's addDisposable.
                StringResultCallback callback = new StringResultCallback(orgViewModel, 1, orgViewModel.self, data);
                observable.subscribe(callback);
                orgViewModel.addDisposable(callback);
                // LiveData hands its latest value to an observer once the observer is active, so a
                // value set before this line still reaches JoinResultObserver.
                data.observe(controller.activity, new JoinResultObserver(controller));
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON under "parameter", the key that restoreSavedData reads.
        if (null != parameter) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(final Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), OrgParam.class);
    }

    /**
     * Clears focus after setting the text, so a field that had focus loses it and
     * JoinOrgFocusListener sees that change.
     */
    public void setSubCompanyName(String input) {
        subCompanyNameEdit.setText(input);
        subCompanyNameEdit.clearFocus();
    }

    public void showSelectDialog(List<String> arList, String title, OnItemSelectListener2 listener) {
        // A new sheet is built only when none is showing, so repeated taps never stack dialogs.
        // The last built dialog is kept in the dialog field for this check.
        if (null == dialog || !dialog.isShowing()) {
            BottomListDialog2 builder = new BottomListDialog2(this);
            builder.adapter.setNewData(arList);
            builder.listener = listener;
            builder.setTitle(title);
            dialog = builder.build();
            // Skips showing the dialog while the activity is finishing, so it is never attached to
            // a closing window.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.home_activity_join_org;
    }
}

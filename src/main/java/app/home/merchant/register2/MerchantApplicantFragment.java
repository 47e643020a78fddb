/*
 * Second step of merchant registration: it collects the applicant's name, category, identity type,
 * management department, branch and job into a JoinFormHelper's join parameters.
 * initViewsAfterCreate wires each input view to a text watcher and each picker view to onClick,
 * which opens a bottom list dialog built from the helper's option lists with a listener that
 * receives the helper. organisationInfo and merJoinParam must be assigned before
 * initViewsAfterCreate runs, because the helper is given both there. Next step validates the form
 * in a fixed order and moves the activity's pager to index 2; previous step moves it to index 0.
 */
package app.home.merchant.register2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.attrs.AppUtils;
import app.base.BaseMvvmFragment;
import app.dialog.BottomListDialog2;
import app.dialog.CustomDialog;
import app.dialog.OnItemSelectListener2;
import app.enterprise.join.ApplyTypeListener;
import app.enterprise.join.IdentityTypeListener;
import app.enterprise.join.JobPickListener;
import app.enterprise.join.JoinFormHelper;
import app.enterprise.join.ManageTypePickListener;
import app.enterprise.join.ResetIdentityObserver;
import app.enterprise.join.ResetOrgObserver;
import app.enterprise.join.StaffDeptPickListener;
import app.home.merchant.register.event.ShowSaveEvent;
import app.home.vm.HomeKeywordViewModel;
import app.resources.UiConstants;
import app.org.UserSession;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.activity.register_merchant.RegisterMerchantActivity;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.MerJoinParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.resource.util.ResourceUtils;

/**
 * The host activity must be a RegisterMerchantActivity, since both step buttons cast getActivity()
 * to it to reach its viewPager.
 */
public class MerchantApplicantFragment extends BaseMvvmFragment<HomeKeywordViewModel> implements View.OnClickListener {
    public TextView phoneText;
    public EditText nameEdit;
    public TextView applicantTypeText;
    /**
     * Holds the last option dialog built here; showOptionDialog checks it so that two pickers
     * never stack.
     */
    public CustomDialog dialog;
    public TextView identityTypeText;
    public TextView managementDeptText;
    public TextView branchTypeText;
    public TextView jobNameText;
    public StepIndicator stepIndicator;
    /**
     * This is created in initViewsAfterCreate and is null before then, so the click and watcher
     * handlers depend on that method having run.
     */
    public JoinFormHelper formState;
    /**
     * Set by the host before the view is initialised. Its organisation type list must have at
     * least one entry, because initViewsAfterCreate reads index 0.
     */
    public JoinOrgPageBean.OrganisationInfoBean organisationInfo;
    public MerJoinParam merJoinParam;
    public AppCompatButton nextButton;
    public ConstraintLayout branchTypeLayout;
    public EditText customJobEdit;
    public EditText customDeptEdit;

    /**
     * A new dialog is built only when none exists or the previous one is no longer showing. The
     * built dialog is stored even if the activity is finishing; such a dialog never shows, so
     * isShowing stays false and a later call can build again.
     */
    public void showOptionDialog(List<String> options, String title, OnItemSelectListener2 listener) {
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            BottomListDialog2 listDialog = new BottomListDialog2(getActivity());
            listDialog.adapter.setList(options);
            listDialog.listener = listener;
            listDialog.setTitle(title);
            CustomDialog customDialog = listDialog.build();
            this.dialog = customDialog;
            // Showing a dialog over a finishing activity can fail for lack of a valid window, so
            // the dialog is built but not shown.
            if (!getActivity().isFinishing()) {
                customDialog.show();
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // Applicant category has two fixed options, org_legal_person at index 0 and
        // not_org_legal_person at index 1.
        if (R.id.applicant_type == id) {
            JoinFormHelper formHelper = this.formState;
            Objects.requireNonNull(formHelper);
            List<String> arrayList = new ArrayList<>();
            arrayList.add(formHelper.view.getString(cn.rongcloud.im.R.string.org_legal_person));
            arrayList.add(formHelper.view.getString(cn.rongcloud.im.R.string.not_org_legal_person));
            MerchantApplicantFragment fragment = formHelper.view;
            fragment.showOptionDialog(arrayList, ResourceUtils.getString(R.string.reg_mer_applicant_category), new ApplyTypeListener(formHelper));
        } else if (R.id.tv_identity_type == id) {
            JoinFormHelper formHelper = this.formState;
            Objects.requireNonNull(formHelper);
            List<String> arrayList = new ArrayList<>();
            // The labels are added in list order, so a dialog position equals the index into
            // identityTypes. The same pattern is used for manageTypes, deptList and postList
            // below.
            int size = formHelper.identityTypes.size();
            for (int i = 0; i < size; i++) {
                arrayList.add(formHelper.identityTypes.get(i).getName());
            }
            MerchantApplicantFragment fragment = formHelper.view;
            fragment.showOptionDialog(arrayList, ResourceUtils.getString(R.string.reg_mer_identity_type), new IdentityTypeListener(formHelper));
        } else if (R.id.management_department == id) {
            JoinFormHelper formHelper = this.formState;
            // The management, branch and job pickers open only when validateIdentityType() returns
            // false.
            if (!formHelper.validateIdentityType()) {
                List<String> arrayList = new ArrayList<>();
                int size = formHelper.manageTypes.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(formHelper.manageTypes.get(i).getManageTypeName());
                }
                MerchantApplicantFragment fragment = formHelper.view;
                fragment.showOptionDialog(arrayList, ResourceUtils.getString(R.string.reg_mer_management_type), new ManageTypePickListener(formHelper));
            }
        } else if (R.id.branch_type == id) {
            JoinFormHelper formHelper = this.formState;
            if (!formHelper.validateIdentityType()) {
                List<String> arrayList = new ArrayList<>();
                int size = formHelper.deptList.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(formHelper.deptList.get(i).getDeptName());
                }
                MerchantApplicantFragment fragment = formHelper.view;
                fragment.showOptionDialog(arrayList, ResourceUtils.getString(R.string.reg_mer_branch_type), new StaffDeptPickListener(formHelper));
            }
        } else if (R.id.job_name == id) {
            JoinFormHelper formHelper = this.formState;
            if (!formHelper.validateIdentityType()) {
                // The job list depends on an earlier choice. The second identity needs a branch
                // and the first needs a management type; otherwise a toast names the missing field
                // and no dialog opens.
                if (formHelper.isSecondIdentity() && formHelper.isUnset(formHelper.joinParam.getStaffDeptIndex())) {
                    Objects.requireNonNull(formHelper.view);
                    ToastUtils.showShort(R.string.reg_mer_branch_type);
                } else if (formHelper.isFirstIdentity() && formHelper.isUnset(formHelper.joinParam.getManageType())) {
                    ToastUtils.showShort(formHelper.view.getString(R.string.reg_mer_management_type));
                } else {
                    List<String> arrayList = new ArrayList<>();
                    int size = formHelper.postList.size();
                    for (int i = 0; i < size; i++) {
                        arrayList.add(formHelper.postList.get(i).getPostName());
                    }
                    MerchantApplicantFragment fragment = formHelper.view;
                    fragment.showOptionDialog(arrayList, ResourceUtils.getString(R.string.reg_mer_select_job), new JobPickListener(formHelper));
                }
            }
        } else if (R.id.next_step == id) {
            // Each check stops at the first failure with one toast. The order is real name,
            // applicant category, identity type, then management type or department, then job.
            // Only when every check passes does the pager move to index 2.
            JoinFormHelper formHelper = this.formState;
            // i5 serves two purposes: first it flags a name error, and later it records whether
            // the job check passed.
            int i5 = 0;
            // A non-empty result is an error message, which is shown as a toast before returning.
            String validateRealName = AppUtils.validateRealName(formHelper.joinParam.getUserName());
            if (!TextUtils.isEmpty(validateRealName)) {
                Objects.requireNonNull(formHelper.view);
                ToastUtils.showShort(validateRealName);
                i5 = 1;
            }
            if (i5 != 0) {
                return;
            }
            if (formHelper.isUnset(formHelper.joinParam.getApplyType())) {
                ToastUtils.showShort(formHelper.view.getString(R.string.reg_mer_applicant_category));
            } else if (!formHelper.validateIdentityType()) {
                // With organisation 0, the first identity needs a management type. Other
                // identities need either a non-empty custom department name or a picked branch,
                // depending on isCustomDept(). Any other organisation value only requires a branch
                // for the second identity.
                if (formHelper.joinParam.getOrganisation() == 0) {
                    if (formHelper.isFirstIdentity()) {
                        if (formHelper.isUnset(formHelper.joinParam.getManageType())) {
                            ToastUtils.showShort(formHelper.view.getString(R.string.reg_mer_management_type));
                            return;
                        }
                    } else if (formHelper.joinParam.isCustomDept()) {
                        if (TextUtils.isEmpty(formHelper.joinParam.getCustomDeptName())) {
                            ToastUtils.showShort(formHelper.view.getString(R.string.home_input_branch));
                            return;
                        }
                    } else if (formHelper.isUnset(formHelper.joinParam.getStaffDeptIndex())) {
                        ToastUtils.showShort(formHelper.view.getString(R.string.reg_mer_branch_type));
                        return;
                    }
                } else if (formHelper.isSecondIdentity() && formHelper.isUnset(formHelper.joinParam.getStaffDeptIndex())) {
                    ToastUtils.showShort(formHelper.view.getString(R.string.reg_mer_branch_type));
                    return;
                }
                // The job is either a picked index, where -1 means none was picked, or a custom
                // post name that must be non-empty. i5 becomes 1 only when whichever applies
                // holds.
                if (!formHelper.joinParam.isCustomJob()) {
                    if (-1 == formHelper.joinParam.getJobIndex()) {
                        ToastUtils.showShort(formHelper.view.getString(R.string.reg_mer_select_job));
                    } else {
                        i5 = 1;
                    }
                } else if (!TextUtils.isEmpty(formHelper.joinParam.getCustomPostName())) {
                    i5 = 1;
                } else {
                    ToastUtils.showShort(formHelper.view.getString(R.string.home_input_duty));
                }
                if (i5 != 0) {
                    ((RegisterMerchantActivity) formHelper.view.getActivity()).viewPager.setCurrentItem(2);
                }
            }
        } else if (R.id.previous_step == id) {
            ((RegisterMerchantActivity) this.formState.view.getActivity()).viewPager.setCurrentItem(0);
        }
    }

    /**
     * formState is created and given orgInfo and joinParam before any listener is attached,
     * because every watcher and click handler reads formState.
     */
    public void initViewsAfterCreate(Bundle bundle) {
        super.initViewsAfterCreate(bundle);
        StepIndicator stepIndicator = new StepIndicator(findViewCompat(R.id.ll_merchant_top));
        this.stepIndicator = stepIndicator;
        // This page lights the indicator's second step.
        stepIndicator.setStep(2);
        JoinFormHelper joinFormHelper = new JoinFormHelper(this);
        this.formState = joinFormHelper;
        joinFormHelper.orgInfo = this.organisationInfo;
        joinFormHelper.joinParam = this.merJoinParam;
        findViewCompat(R.id.previous_step).setOnClickListener(this);
        AppCompatButton appCompatButton = (AppCompatButton) findViewCompat(R.id.next_step);
        this.nextButton = appCompatButton;
        appCompatButton.setOnClickListener(this);
        this.branchTypeLayout = (ConstraintLayout) findViewCompat(R.id.branch_type_pub);
        EditText editText = (EditText) findViewCompat(R.id.ed_name);
        this.nameEdit = editText;
        // The hint shows the maximum name length taken from UiConstants.maxApplyMerNameLength.
        editText.setHint(getString(R.string.home_name_max_length, Integer.valueOf(UiConstants.maxApplyMerNameLength)));
        this.nameEdit.addTextChangedListener(new UserNameWatcher(this));
        this.phoneText = (TextView) findViewCompat(R.id.tv_phone);
        // The phone number is shown read-only from the current session and gets no watcher or
        // click handler.
        this.phoneText.setText(UserSession.SessionHolder.INSTANCE.phone);
        this.applicantTypeText = (TextView) findViewCompat(R.id.applicant_type);
        this.applicantTypeText.addTextChangedListener(new ApplicantTypeWatcher(this));
        this.applicantTypeText.setOnClickListener(this);
        this.identityTypeText = (TextView) findViewCompat(R.id.tv_identity_type);
        this.identityTypeText.addTextChangedListener(new IdentityTypeWatcher(this));
        this.identityTypeText.setOnClickListener(this);
        this.managementDeptText = (TextView) findViewCompat(R.id.management_department);
        this.managementDeptText.addTextChangedListener(new ManagementDeptWatcher(this));
        this.managementDeptText.setOnClickListener(this);
        this.jobNameText = (TextView) findViewCompat(R.id.job_name);
        this.jobNameText.addTextChangedListener(new JobNameWatcher(this));
        this.jobNameText.setOnClickListener(this);
        this.branchTypeText = (TextView) findViewCompat(R.id.branch_type);
        this.branchTypeText.addTextChangedListener(new BranchTypeWatcher(this));
        this.branchTypeText.setOnClickListener(this);
        EditText editText2 = (EditText) findViewCompat(R.id.job_type_my);
        this.customJobEdit = editText2;
        editText2.addTextChangedListener(new CustomPostNameWatcher(this));
        EditText editText3 = (EditText) findViewCompat(R.id.branch_type_my);
        this.customDeptEdit = editText3;
        editText3.addTextChangedListener(new CustomDeptNameWatcher(this));
        JoinFormHelper formHelper = this.formState;
        // The operation type is reset to 0 each time the view is initialised.
        formHelper.joinParam.setOperationType(0);
        // Management types come only from the first organisation type entry. An empty list here
        // throws IndexOutOfBoundsException.
        formHelper.manageTypes = (formHelper.orgInfo.getOrganisationTypeInfoList().get(0)).getApplyAdminManageTypeList();
        // Both event-bus subscriptions use the fragment as lifecycle owner, so delivery follows
        // the fragment's lifecycle.
        LiveEventBus.get("to_show_save_merchant_data", ShowSaveEvent.class).observe(formHelper.view, new ResetOrgObserver(formHelper));
        LiveEventBus.get("register_merapplication_company", ShowSaveEvent.class).observe(formHelper.view, new ResetIdentityObserver(formHelper));
    }

    public int getLayoutResId() {
        return R.layout.fragment_mer_applicant;
    }
}

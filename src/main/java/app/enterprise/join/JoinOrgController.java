/*
 * Drives the join-organisation screen. It fetches the page description for an organisation and
 * checks its shape, then seeds a fresh JoinOrgParam from it, fills the picker name lists and sets
 * up the activity's views. pageBean and joinParam start null, so the checks, the validator and
 * refreshTypeLists are usable only after loadPageData's observer has accepted a page. searchOrgs
 * sends a keyword search under the root organisation, and its results reach SearchResultObserver.
 * A tap on a result goes to SearchResultClickListener, which calls loadPageData again with the
 * picked organisation's id. validate checks the fields in a fixed order and stops at the first
 * gap, showing a toast if asked to.
 */
package app.enterprise.join;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_home.activity.enterprise.JoinOrgActivity;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;
import com.garrario.module_home.entity.enterprise.CommunityDeptListBean;
import com.garrario.module_home.entity.enterprise.CommunityPostListBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.JoinOrgParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import common.util.EditTextUtils;
import app.common.JsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import app.resource.util.ResourceUtils;
import app.attrs.AppUtils;
import app.core.base.util.ContextHolder;
import app.shop.web.CommonUtils;
import app.org.UserSession;
import app.home.api.HomeApi;
import app.home.repository.OrgHomeRepository;
import app.home.list.SearchResultAdapter;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import app.home.vm.enterprise.JoinOrgPageByIdCallback;
import app.home.vm.enterprise.OrgQueryViewModel;
import app.home.vm.enterprise.SearchOrgsCallback;
import io.reactivex.Flowable;

public class JoinOrgController {
    /**
     * Page description from the most recent response for the root org id. It is null until then,
     * and most checks here dereference it.
     */
    public JoinOrgPageBean pageBean;
    /**
     * The request being built. It is replaced by a new instance each time a valid page for the
     * root org arrives, so earlier choices are discarded.
     */
    public JoinOrgParam joinParam;
    /**
     * Display names for the pickers. Null source entries are skipped, so a name's position matches
     * its source entry only when no null came before it.
     */
    public final List<String> orgTypeNames = new ArrayList<>();
    public final List<String> identityNames = new ArrayList<>();
    public final List<String> adminTypeNames = new ArrayList<>();
    public final List<String> managerNames = new ArrayList<>();
    public final List<String> postNames = new ArrayList<>();
    /**
     * Source entries for the currently chosen org type, set by refreshTypeLists, which pickers can
     * index into.
     */
    public List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.ApplyAdminManageTypeList> adminManageTypes;
    public List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean> identityTypes;
    public List<CommunityDeptListBean> deptList;
    public List<CommunityPostListBean> postList;
    /**
     * -1 means no type has been chosen. For a non-group page it is copied from the page's
     * organisation kind, and for a group page it is reset to -1 so that the user must pick one.
     */
    public int orgType;
    /**
     * -1 means unset, 0 means manager mode and 1 means branch identity, as read by the is-checks
     * below.
     */
    public int identityType;
    /**
     * When true, validate checks the typed department name instead of the chosen department id.
     * customPostFlag works the same way for the post.
     */
    public boolean customDeptFlag;
    public boolean customPostFlag;
    public BrandEnterpriseViewModel viewModel;
    public OrgQueryViewModel pageViewModel;
    /**
     * Holds the organisation id last picked from the search results. SearchResultClickListener
     * creates it on first use.
     */
    public OrgParam searchOrgParam;
    public SearchResultAdapter searchAdapter;
    public List<SearchOrgsUnderGroup> searchOrgs;
    /**
     * Holds the root org id and the private domain. searchOrgs and loadPageData read it without a
     * null check, so it must be set before either is called.
     */
    public OrgParam orgParam;
    public final JoinOrgActivity activity;

    /**
     * Both type selections start unset. viewModel comes from the activity's ViewModelProvider, so
     * it is scoped to that activity. pageViewModel is not set here and must be assigned before
     * loadPageData is called.
     */
    public JoinOrgController(JoinOrgActivity activity) {
        this.activity = activity;
        this.orgType = -1;
        this.identityType = -1;
        this.viewModel = new ViewModelProvider(activity).get(BrandEnterpriseViewModel.class);
    }

    /**
     * True only when orgType is 1 and the page's organisation kind is not 1. For example, a group
     * page (kind 0) on which the user picked type 1 gives true.
     */
    public final boolean isCompanyOrgType() {
        if (1 == this.orgType) {
            if (this.pageBean.getOrganisation() == 1) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    public final boolean isBranchIdentity() {
        return 1 == this.identityType;
    }

    /**
     * Compares the id with the literal "0", so a null id gives false.
     */
    public final boolean isZeroId(String id) {
        boolean isZero = "0".equals(id);
        return isZero;
    }

    public final boolean isManagerMode() {
        return 0 == this.identityType;
    }

    public final boolean isIdentityTypeUnset() {
        return -1 == this.identityType;
    }

    /**
     * Organisation kind 0 marks a group. This throws if no page has been loaded yet.
     */
    public final boolean isGroupOrg() {
        return this.pageBean.getOrganisation() == 0;
    }

    /**
     * Puts the manage type, department and post back to the markers -1 and "-1", which validate
     * treats as not chosen. It also hides and empties the custom inputs and the chosen-value
     * views.
     */
    public final void resetFields() {
        this.joinParam.setCompanyManageType(-1);
        this.joinParam.setDeptId("-1");
        this.joinParam.setPostId("-1");
        this.activity.setCustomStaffDepartmentVisible(false);
        this.activity.setCustomJobVisible(false);
        this.activity.customStaffDepartmentEdit.setText("");
        this.activity.customJobEdit.setText("");
        this.activity.manageDepartmentView.setText("");
        this.activity.staffDepartmentView.setText("");
        this.activity.managerStaffJobView.setText("");
    }

    /**
     * Returns false at the first missing field, in this order: org type, sub-company name,
     * identity, manage type, department, post, real name, phone. With toast set to false it makes
     * no toast, which lets callers use it to enable the submit button.
     */
    public final boolean validate(boolean toast) {
        if (-1 == this.orgType) {
            if (toast) {
                this.activity.shortToast(R.string.reg_men_member_belong);
            }

            return false;
        } else if (this.isGroupOrg() && this.isCompanyOrgType() && EditTextUtils.isEmpty(this.activity.subCompanyNameEdit)) {
            if (toast) {
                this.activity.shortToast(R.string.home_please_input_enterprise_name);
            }

            return false;
        } else if (this.isIdentityTypeUnset()) {
            if (toast) {
                this.activity.shortToast(R.string.reg_mer_identity_type);
            }

            return false;
        } else if (this.isManagerMode() && -1 == this.joinParam.getCompanyManageType()) {
            if (toast) {
                this.activity.shortToast(R.string.home_select_manager);
            }

            return false;
        } else {
            String id;
            String it;
            // Branch identities must also give a department, either typed in or picked from the
            // list.
            if (this.isBranchIdentity()) {
                if (this.customDeptFlag) {
                    String deptName = this.joinParam.getCustomDeptName();
                    if (TextUtils.isEmpty(deptName)) {
                        if (toast) {
                            this.activity.shortToast(R.string.home_please_dp);
                        }

                        return false;
                    }
                } else {
                    id = this.joinParam.getDeptId();
                    if ("-1".equals(id)) {
                        if (toast) {
                            this.activity.shortToast(R.string.reg_mer_branch_type);
                        }

                        return false;
                    }
                }
            }

            // Every identity needs a post: a typed name when customPostFlag is set, otherwise a
            // post id other than "-1".
            if (this.customPostFlag) {
                it = this.joinParam.getCustomPostName();
                if (TextUtils.isEmpty(it)) {
                    if (toast) {
                        this.activity.shortToast(R.string.reg_mer_duty);
                    }

                    return false;
                }
            } else {
                it = this.joinParam.getPostId();
                if ("-1".equals(it)) {
                    if (toast) {
                        this.activity.shortToast(R.string.reg_mer_select_job);
                    }

                    return false;
                }
            }

            String userName = this.joinParam.getUserName();
            // A non-empty result from validateRealName counts as a failure, and that result is
            // used as the toast text.
            id = AppUtils.validateRealName(userName);
            if (!TextUtils.isEmpty(id)) {
                if (toast) {
                    this.activity.shortToast(id);
                }

                return false;
            } else if (toast) {
                id = this.joinParam.getLinkPhone();
                if (!TextUtils.isEmpty(id) && RegexUtils.isMatch("^[1][3456789][0-9]{9}$", id)) {
                    return true;
                } else {
                    this.activity.shortToast(cn.rongcloud.im.R.string.base_ed_phone_tip);
                    return false;
                }
            } else {
                it = this.joinParam.getLinkPhone();
                if (it.length() < 1) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Rebuilds the admin and identity name lists from the org type at typeIndex; a type list
     * without that index makes get throw.
     */
    public final void refreshTypeLists(int typeIndex) {
        List orgTypes = this.pageBean.getOrganisationInfo().getOrganisationTypeInfoList();
        JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean orgTypeInfo = (JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean) orgTypes.get(typeIndex);
        // Both source lists stay on the controller so that a chosen position can be mapped back to
        // its entry. The name lists are cleared and rebuilt on every call.
        this.adminManageTypes = (List) orgTypeInfo.getApplyAdminManageTypeList();
        this.identityTypes = (List) orgTypeInfo.getIdentityTypeInfoList();
        this.adminTypeNames.clear();

        int index;
        for (index = 0; index < this.adminManageTypes.size(); ++index) {
            JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.ApplyAdminManageTypeList adminType = this.adminManageTypes.get(index);
            if (adminType != null) {
                this.adminTypeNames.add(adminType.getManageTypeName());
            }
        }

        this.identityNames.clear();
        int size = this.identityTypes.size();

        for (index = 0; index < size; ++index) {
            JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean identity = this.identityTypes.get(index);
            if (identity != null) {
                this.identityNames.add(identity.getName());
            }
        }
    }

    /**
     * Posts rootId, the keyword and the session user id as JSON to the search endpoint under the
     * private domain. The response reaches SearchResultObserver through a LiveData created for
     * this call.
     */
    public void searchOrgs(String keyword) {
        String domain = this.orgParam.getPrivateDomain();
        String rootId = this.orgParam.getOrgId();
        Objects.requireNonNull(viewModel);
        final MutableLiveData liveData = new MutableLiveData();
        OrgHomeRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        HashMap<String, Object> params = new HashMap<>();
        params.put("rootId", rootId);
        params.put("keyWord", keyword);
        params.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        // applySchedulers wraps the request. The callback both receives the response and is
        // registered through addDisposable on the view model.
        Flowable observable = app.util.AppUtils.applySchedulers(repository.homeApi.searchOrgsUnderGroup(app.util.AppUtils.concat(domain, "/yzn/api/v2/org/organize/addOrganizationalSearch"), repository.buildJsonBody(JsonUtils.toJson(params))));
        SearchOrgsCallback callback = new SearchOrgsCallback(viewModel, liveData);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
        // Each call creates its own LiveData and observer, bound to the activity's lifecycle, so
        // every search feeds only its own observer.
        liveData.observe(this.activity, new SearchResultObserver(JoinOrgController.this));
    }

    /**
     * Requests the page for id with pageType 1 through pageViewModel. The same observer handles a
     * response for the root org and one for a sub-organisation picked from search.
     */
    public void loadPageData(String id) {
        OrgQueryViewModel viewModel = this.pageViewModel;
        String domain = this.orgParam.getPrivateDomain();
        Objects.requireNonNull(viewModel);
        final MutableLiveData liveData = new MutableLiveData();
        OrgHomeRepository repository = viewModel.repository;
        HomeApi api = repository.homeApi;
        String url = app.util.AppUtils.concat(domain, "/yzn/api/v2/org/organize/addPageData");
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageType", 1);
        params.put("orgId", id);
        params.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable observable = app.util.AppUtils.applySchedulers(api.postJoinOrgPage(url, repository.buildJsonBody(JsonUtils.toJson(params))));
        JoinOrgPageByIdCallback callback = new JoinOrgPageByIdCallback(viewModel, 0, viewModel.self, liveData);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
        liveData.observe(this.activity, new Observer() {
            @Override
            public void onChanged(Object output) {
                JoinOrgPageBean pageBean = (JoinOrgPageBean) output;
                // A response for the root org id replaces pageBean and, if the page is valid,
                // rebuilds the whole form. A response for any other id only patches the second org
                // type.
                if (id.equals(JoinOrgController.this.orgParam.getOrgId())) {
                    JoinOrgController joinController = JoinOrgController.this;
                    joinController.pageBean = pageBean;
                    // the page is usable only when the first type and all its admin and identity entries are present
                    boolean valid = false;
                    if (pageBean != null) {
                        JoinOrgPageBean.OrganisationInfoBean organisationInfo = pageBean.getOrganisationInfo();
                        if (organisationInfo != null) {
                            List typeList = organisationInfo.getOrganisationTypeInfoList();
                            if (typeList != null) {
                                JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean firstType = null;
                                if (typeList.size() > 0) {
                                    firstType = (JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean) typeList.get(0);
                                }

                                if (firstType != null) {
                                    List applyAdminTypes = firstType.getApplyAdminManageTypeList();
                                    if (applyAdminTypes != null) {
                                        Iterator iterator = applyAdminTypes.iterator();

                                        // Walks the admin types and stops at the first null. Only
                                        // when it reaches the end are the identity types checked,
                                        // and valid becomes true only if that list exists and
                                        // holds no null. For example, admins [a, null] leave valid
                                        // false, while admins [a] with identities [x, y] set it
                                        // true. An empty type list leaves firstType null and valid
                                        // false.
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                List identityTypes = firstType.getIdentityTypeInfoList();
                                                if (identityTypes == null) {
                                                    break;
                                                }
                                                iterator = identityTypes.iterator();
                                                valid = true;

                                                while (iterator.hasNext()) {
                                                    JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean identity = (JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.IdentityTypeInfoListBean) iterator.next();
                                                    if (identity == null) {
                                                        valid = false;
                                                        break;
                                                    }
                                                }
                                                break;
                                            }

                                            JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.ApplyAdminManageTypeList adminType = (JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean.ApplyAdminManageTypeList) iterator.next();
                                            if (adminType == null) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // By this point pageBean has already been replaced, even by an unusable page.
                    // An unusable page shows the network-error dialog, whose button is handled by
                    // ExitConfirmListener.
                    if (!valid) {
                        Context appContext = ContextHolder.context;
                        CommonUtils.showOkDialog(joinController.activity, ResourceUtils.getString(cn.rongcloud.im.R.string.msg_net_err), new ExitConfirmListener(joinController), false);
                    }

                    if (valid) {
                        JoinOrgController controller = JoinOrgController.this;
                        Objects.requireNonNull(controller);
                        (controller.joinParam = new JoinOrgParam()).setLinkPhone(UserSession.SessionHolder.INSTANCE.phone);
                        controller.orgType = controller.pageBean.getOrganisation();
                        controller.joinParam.setOrgId(controller.pageBean.getOrgId());
                        // A non-group page fixes the type to the page's kind and takes the company
                        // id from the page. A group page clears orgType, so that validate demands
                        // a choice, and lists the name of each type for that picker.
                        if (!controller.isGroupOrg()) {
                            controller.joinParam.setCompanyId(controller.pageBean.getCompanyId());
                        } else {
                            controller.orgType = -1;
                            List<JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean> orgTypes = controller.pageBean.getOrganisationInfo().getOrganisationTypeInfoList();
                            controller.orgTypeNames.clear();
                            if (controller.isGroupOrg()) {
                                int size = orgTypes.size();
                                for (int index = 0; index < size; index++) {
                                    JoinOrgPageBean.OrganisationInfoBean.OrganisationTypeInfoListBean orgTypeInfo = orgTypes.get(index);
                                    if (orgTypeInfo != null) {
                                        controller.orgTypeNames.add(orgTypeInfo.getName());
                                    }
                                }
                            }
                        }
                        // Type 0 seeds the admin and identity lists. The validity check above
                        // guarantees that it exists.
                        controller.refreshTypeLists(0);
                        // The sub-company name field is shown for group pages (kind 0) and hidden
                        // for kind 1.
                        if (controller.pageBean.getOrganisation() == 0) {
                            controller.activity.setSubCompanyNameVisible(true);
                        } else if (1 == controller.pageBean.getOrganisation()) {
                            controller.activity.setSubCompanyNameVisible(false);
                        } else if (2 == controller.orgType) {
                            controller.activity.setSubCompanyNameVisible(false);
                        }
                        controller.activity.setManagerViewsVisible(false);
                        controller.activity.setCustomStaffDepartmentVisible(false);
                        controller.activity.setCustomJobVisible(false);
                        // At this point orgType is either -1 or equal to the page's kind, so
                        // isCompanyOrgType is false and the org name is shown.
                        String orgName = controller.isCompanyOrgType() ? controller.pageBean.getCompanyName() : controller.pageBean.getOrgName();
                        controller.activity.orgNameView.setText(orgName);
                        JoinOrgActivity joinActivity = controller.activity;
                        String phone = UserSession.SessionHolder.INSTANCE.phone;
                        joinActivity.phoneEdit.setText(phone);
                        // joinPresenter is the controller that the activity holds. Its joinParam
                        // gets the same phone, and a silent validate decides whether submit starts
                        // out enabled.
                        JoinOrgController formController = joinActivity.joinPresenter;
                        JoinOrgParam param = formController.joinParam;
                        if (param != null) {
                            param.setLinkPhone(phone);
                        }
                        formController.activity.submitButton.setEnabled(formController.validate(false));
                        // Each valid load resets the search state to an empty result list and a
                        // new adapter whose item clicks go to SearchResultClickListener.
                        controller.searchAdapter = new SearchResultAdapter();
                        ArrayList<SearchOrgsUnderGroup> results = new ArrayList<>();
                        controller.searchOrgs = results;
                        controller.searchAdapter.setList(results);
                        controller.searchAdapter.setOnItemClickListener(new SearchResultClickListener(controller));
                    }
                } else if (pageBean != null && JoinOrgController.this.pageBean.getOrganisationInfo().getOrganisationTypeInfoList() != null && JoinOrgController.this.pageBean.getOrganisationInfo().getOrganisationTypeInfoList().size() > 1 && pageBean.getOrganisationInfo().getOrganisationTypeInfoList() != null && pageBean.getOrganisationInfo().getOrganisationTypeInfoList().size() > 1) {
                    JoinOrgController.this.pageBean.getOrganisationInfo().getOrganisationTypeInfoList().set(1, pageBean.getOrganisationInfo().getOrganisationTypeInfoList().get(1));
                    JoinOrgController.this.refreshTypeLists(1);
                }
            }
        });
    }
}

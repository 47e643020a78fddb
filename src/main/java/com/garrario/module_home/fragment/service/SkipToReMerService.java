/*
 * Opens the organisation manager screen from an activity. It gets an ApplyManagerViewModel scoped
 * to that activity and, unless Constants.canApply is already set, first asks whether the user may
 * apply. It then loads the manager page data and routes to /home/enterprise_manager_new with the
 * organisation info, which now carries the agreement URL.
 */
package com.garrario.module_home.fragment.service;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.constant.Constants;
import com.garrario.module_base.interfaces.service.ISkipToReMerService;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.vm.enterprise.ApplyManagerViewModel;

/**
 * ARouter service registered at this path; init does nothing.
 */
// Route /home/skip_to_memer belongs to the main version, app.home.enterprise.skip.SkipToMerchantService.
public class SkipToReMerService implements ISkipToReMerService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void skipToReMer(Activity activity) {
        // The activity must also implement ViewModelStoreOwner and LifecycleOwner or these casts
        // throw; repeated calls on one activity reuse the same ViewModel.
        ApplyManagerViewModel applyManagerViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(ApplyManagerViewModel.class);
        // When canApply is false, the eligibility check with code "S" runs first; when it is true,
        // the check is skipped.
        if (!Constants.canApply) {
            // The observer is tied to the activity's lifecycle, so it only runs while the activity
            // is active and is removed when it is destroyed.
            applyManagerViewModel.canIApplyOrg("S").observe((LifecycleOwner) activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        applyManagerViewModel.postManagerPageNew(1).observe((LifecycleOwner) activity, joinOrgPageBean -> {
                            // The organisation info object is changed in place so the target
                            // screen gets the agreement URL together with the organisation fields.
                            JoinOrgPageBean.OrganisationInfoBean organisationInfo = joinOrgPageBean.getOrganisationInfo();
                            organisationInfo.setAgreementWebUrl(joinOrgPageBean.getAgreementWebUrl());
                            RouterUtil.navActivity("/home/enterprise_manager_new", organisationInfo);
                        });
                    } else Constants.canApply = false;
                }
            });
        } else {
            // This path has the same load-and-navigate steps as the eligible branch above.
            applyManagerViewModel.postManagerPageNew(1).observe((LifecycleOwner) activity, joinOrgPageBean -> {
                JoinOrgPageBean.OrganisationInfoBean organisationInfo = joinOrgPageBean.getOrganisationInfo();
                organisationInfo.setAgreementWebUrl(joinOrgPageBean.getAgreementWebUrl());
                RouterUtil.navActivity("/home/enterprise_manager_new", organisationInfo);
            });
        }
    }

}

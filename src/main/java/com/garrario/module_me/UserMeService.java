/*
 * Routed service that, given an activity, loads the current user's profile and menu through an
 * activity-scoped PersonalCenterViewModel and stores the results in the UserNManager singleton.
 */
package com.garrario.module_me;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.config.UserNManager;
import com.garrario.module_base.service.IUserMeService;
import com.garrario.module_me.vm.PersonalCenterViewModel;

@Route(path = "/me/user_me_service")
public class UserMeService implements IUserMeService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void loadData(FragmentActivity fragmentActivity) {
        // Scoped to the activity, so repeated calls for the same activity reuse the same view
        // model.
        PersonalCenterViewModel viewModel = ViewModelProviders.of(fragmentActivity).get(PersonalCenterViewModel.class);

        // The profile is fetched only when none is cached, while the menu below is requested on
        // every call with an empty string argument.
        if (UserNManager.getUserNManager().getUserInfoBean() == null) {
            viewModel.getUserInfo().observe(fragmentActivity, userInfoBean -> UserNManager.getUserNManager().setUserInfoBean(userInfoBean));
        }

        String s = "";
        viewModel.getUserMenu(s).observe(fragmentActivity, userSectionBean -> UserNManager.getUserNManager().setUserSectionBean(userSectionBean));
    }


}

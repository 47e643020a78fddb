package com.garrario.module_base.interfaces.service;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Applying for an organisation of one's own: asks the server whether the user may, then opens the
 * manager application page. The work is done by the service of ARouter route
 * /home/skip_to_memer (ISkipToReMerService).
 */
public final class OrgApplyService {

    private static final OrgApplyService INSTANCE = new OrgApplyService();

    private OrgApplyService() {
    }

    public static OrgApplyService getInstance() {
        return INSTANCE;
    }

    public static OrgApplyService get() {
        return INSTANCE;
    }

    /**
     * Starts the check from this activity, which must be a ViewModelStoreOwner and a
     * LifecycleOwner (a FragmentActivity).
     */
    public void canIApplyOrg(Activity activity) {
        ISkipToReMerService service = (ISkipToReMerService) ARouter.getInstance().build("/home/skip_to_memer").navigation();
        if (service != null) {
            service.skipToReMer(activity);
        }
    }
}

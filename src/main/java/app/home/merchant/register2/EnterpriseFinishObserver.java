/*
 * On any emitted value, navigates to the enterprise-registration finish route and then finishes
 * the hosting activity, which takes the form off the back stack.
 */
package app.home.merchant.register2;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

public final class EnterpriseFinishObserver implements Observer {
    public final MerAuthentFragment fragment;

    public EnterpriseFinishObserver(MerAuthentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AppUtils.navigate("/home/enterprise_manager_new_finish");
        fragment.getActivity().finish();
    }
}

/*
 * Confirm-dialog callback that dials the company telephone's number once the user confirms;
 * PhoneCallClickListener creates one for each tap on a number.
 */
package app.home.list;

import app.dialog.ConfirmListener;

import com.garrario.module_home.data.pojo.SettleConsultBean;

public final class CallPhoneAction implements ConfirmListener {
    public final SettleConsultBean.PlatformInfo.CompanyTelephone telephone;

    public CallPhoneAction(SettleConsultBean.PlatformInfo.CompanyTelephone telephone) {
        this.telephone = telephone;
    }

    @Override
    public final void onConfirm() {
        com.blankj.utilcode.util.PhoneUtils.dial(telephone.getPhone());
    }
}

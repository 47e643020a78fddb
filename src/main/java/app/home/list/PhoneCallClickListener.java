/*
 * Click handler for a telephone row that shows a confirmation dialog naming the number. Confirming
 * runs a CallPhoneAction, which dials that number.
 */
package app.home.list;

import app.shop.web.CommonUtils;

import android.view.View;

import cn.rongcloud.im.R;

import com.garrario.module_home.data.pojo.SettleConsultBean;

public class PhoneCallClickListener implements View.OnClickListener {
    public final CompanyTelephoneAdapter adapter;
    public final SettleConsultBean.PlatformInfo.CompanyTelephone telephone;

    public PhoneCallClickListener(CompanyTelephoneAdapter adapter,
                                  SettleConsultBean.PlatformInfo.CompanyTelephone telephone) {
        this.adapter = adapter;
        this.telephone = telephone;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context builds both the dialog and its message, with the phone inserted as
        // the format argument of text_call_phone_num_formatter.
        CommonUtils.showDefaultConfirm(adapter.getContext(),
                adapter.getContext().getString(R.string.text_call_phone_num_formatter, telephone.getPhone()),
                new CallPhoneAction(telephone));
    }
}

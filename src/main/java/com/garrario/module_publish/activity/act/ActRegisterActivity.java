/*
 * Collects a registration for an activity described by the @Autowired ActivityDetailsBean.
 * checkToPost validates name, phone and head-count in order, stopping at the first failure with a
 * toast. It then builds an ActRegisterParam and sends it through ActViewModel.requestRegister to
 * the bean's privateHost. When the result LiveData emits, the screen shows a success toast,
 * finishes, and posts a "refresh_act_detail" event carrying the result string.
 */
package com.garrario.module_publish.activity.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.RegexUtils;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.entity.param.ActRegisterParam;
import com.garrario.module_publish.vm.ActViewModel;

/**
 * 活动报名
 */
// Route "/publish/act_register" belongs to ActivityRegisterActivity, the main version of this screen.
public class ActRegisterActivity extends AbsLifecycleActivity<ActViewModel> implements View.OnClickListener{


    private EditText edtName;
    private EditText edtPhone;
    private EditText edtRegisterNum;
    private EditText edtMark;
    /**
     * Supplies the maximum head-count (numberPeers), the activity id and the host that the request
     * goes to.
     */
    @Autowired
    ActivityDetailsBean parameter;

    @Override
    protected void dataObserver() {
        mViewModel.registerResultLiveData().observe(this, this::onRegisterResult);
    }

    /**
     * The screen finishes first and then posts the event with the server's result string to any
     * subscriber of "refresh_act_detail".
     */
    private void onRegisterResult(String s) {
        shortToast(R.string.publish_register_succss);
        finish();
        postEventMsg("refresh_act_detail", s);

    }

    @Override
    public int getContentLayout() {
        return R.layout.publish_activity_act_register;
    }

    @Override
    protected String getContentTitle() {
        return getString(R.string.publish_register_title);
    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_button;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        edtName = findViewById(R.id.edt_act_name);
        edtPhone = findViewById(R.id.edt_act_phone);
        edtRegisterNum = findViewById(R.id.edt_act_register_num);
        edtMark = findViewById(R.id.edt_act_register_mark);
        findViewById(R.id.next_step).setOnClickListener(this);
        // The base_normal_button title bar includes a right button that this form does not use.
        findViewById(R.id.right_button).setVisibility(View.GONE);//隐藏右侧点击
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The hint is a prefix string, the maximum count and a suffix string, so a maximum of 3
        // reads prefix + "3" + suffix.
        edtRegisterNum.setHint(getString(R.string.publish_canyu)+parameter.getNumberPeers() + getString(R.string.publish_person));

    }

    @Override
    protected void retryData() {

    }


    @Override
    protected boolean isInjectParam() {
        return true;
    }

    @Override
    protected void initStatusBar(View titleBar) {
        super.initStatusBar(titleBar);
    }

    @Override
    protected void rightClickL() {
        super.rightClickL();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_step) {
            checkToPost();
        }
    }

    /**
     * Checks run in this order: empty name, name shorter than 2 characters, empty or non-exact
     * mobile, empty count, count above the maximum, and count of zero. Each failure shows a toast
     * and stops without sending.
     */
    private void checkToPost() {
        String name = edtName.getText().toString();
        String phone = edtPhone.getText().toString();
        String registerNum = edtRegisterNum.getText().toString();
        String mark = edtMark.getText().toString();

        if (TextUtils.isEmpty(name)) {
            shortToast(getString(R.string.publish_tip_name));
            return;
        }
        if (name.length() < 2) {
            shortToast(getString(R.string.base_ed_name_length_tip));
            return;
        }
        if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
            shortToast(getString(R.string.publish_tip_phone));
            return;
        }
        if (TextUtils.isEmpty(registerNum)) {
            shortToast(getString(R.string.publish_tip_num));
            return;
        }
        // If the count does not parse as an int (the field takes digits only, so it is too large),
        // the exception is printed and the entry is rejected with the maximum tip.
        try {
            // With numberPeers 3, "5" gets the maximum tip, "0" gets the count tip, and "2" passes
            // on to building the request.
            if (Integer.valueOf(registerNum) > parameter.getNumberPeers()) {
                shortToast(getString(R.string.publish_canyu) + parameter.getNumberPeers() + getString(R.string.publish_person));
                return;
            } else if (Integer.valueOf(registerNum) == 0) {
                shortToast(getString(R.string.publish_tip_num));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            shortToast(getString(R.string.publish_canyu) + parameter.getNumberPeers() + getString(R.string.publish_person));
            return;
        }
        // The count is sent as the raw text rather than the parsed number, so "03" goes out as
        // "03".
        ActRegisterParam parm = new ActRegisterParam();
        // The user id comes from the signed-in session in UserNManager, not from the form.
        parm.setUserId(UserNManager.getUserNManager().getUserId());
        parm.setEnrollment(registerNum);
        parm.setId(parameter.getId());
        parm.setContacts(name);
        parm.setContactsNumber(phone);
        parm.setRemark(mark);

        mViewModel.requestRegister(parameter.privateHost, parm);
    }
}

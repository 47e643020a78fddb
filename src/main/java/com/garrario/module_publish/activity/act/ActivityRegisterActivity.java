/*
 * Collects a sign-up for the activity described by the injected ActivityDetailsBean: contact name,
 * phone, number of participants and a remark. onClick checks the fields in order. When all pass,
 * it builds an ActRegisterParam and posts it to the participateActivity path under the bean's
 * privateHost through the view model's API. The request is subscribed with a ResetInputCallback
 * that is also added to the view model's disposables. Results are observed on the view model's
 * titleText, which onViewModelInitialized reuses or creates. parameter survives recreation as
 * JSON.
 */
package com.garrario.module_publish.activity.act;

import app.util.CommonHelper;
import app.common.JsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import app.base.BaseMvpFragment;
import app.org.UserSession;
import app.publish.callback.RegisterResultObserver;
import app.news.viewmodel2.ActivityViewModel;
import app.news.viewmodel2.ResetInputCallback;
import io.reactivex.Flowable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.garrario.module_publish.entity.param.ActRegisterParam;

@Route(path = "/publish/act_register")
public class ActivityRegisterActivity extends BaseMvpFragment<ActivityViewModel> implements View.OnClickListener {
    @Autowired
    public ActivityDetailsBean parameter;
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText remarkEdit;
    public EditText registerNumEdit;

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.publish_register_title);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        nameEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_act_name);
        phoneEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_act_phone);
        registerNumEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_act_register_num);
        remarkEdit = findViewById(com.pribevel.yunzhiniao.R.id.edt_act_register_mark);
        findViewById(com.pribevel.yunzhiniao.R.id.next_step).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hint shows the participant limit from getNumberPeers between two string resources.
        // parameter must be non-null here.
        registerNumEdit.setHint(getString(com.pribevel.yunzhiniao.R.string.publish_canyu) + parameter.getNumberPeers() + getString(com.pribevel.yunzhiniao.R.string.publish_person));
    }


    @Override
    public void initStatusBar(View contentView) {
        super.initStatusBar(contentView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.pribevel.yunzhiniao.R.id.next_step) {
            String name = nameEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            String regNum = registerNumEdit.getText().toString();
            String mark = remarkEdit.getText().toString();

            // Checks stop at the first failure and show one toast. The order is: empty name, a
            // name shorter than 2 characters, phone, empty count, then the count limit.
            if (TextUtils.isEmpty(name)) {
                shortToast(getString(com.pribevel.yunzhiniao.R.string.publish_tip_name));
            } else {
                if (name.length() < 2) {
                    shortToast(getString(cn.rongcloud.im.R.string.base_ed_name_length_tip));
                } else {
                    // The phone must be exactly 11 digits, starting with 1 and followed by a digit
                    // from 3 to 9. For example, 13812345678 passes, while 12812345678 and
                    // 1381234567 fail.
                    if (TextUtils.isEmpty(phone) || !RegexUtils.isMatch("^[1][3456789][0-9]{9}$", phone)) {
                        shortToast(getString(com.pribevel.yunzhiniao.R.string.publish_tip_phone));
                    } else {
                        if (TextUtils.isEmpty(regNum)) {
                            shortToast(getString(com.pribevel.yunzhiniao.R.string.publish_tip_num));
                        } else {
                            // A count above getNumberPeers is rejected, as is any text that
                            // Integer.valueOf cannot parse, such as "abc" or a value beyond int
                            // range, which gets the same limit toast. With a limit of 10, "11" is
                            // rejected and "10" passes. Zero or negative counts are not rejected
                            // here.
                            try {
                                int i = Integer.valueOf(regNum);
                                if (i > parameter.getNumberPeers()) {
                                    shortToast(getString(com.pribevel.yunzhiniao.R.string.publish_canyu) + parameter.getNumberPeers() + getString(com.pribevel.yunzhiniao.R.string.publish_person));
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                shortToast(getString(com.pribevel.yunzhiniao.R.string.publish_canyu) + parameter.getNumberPeers() + getString(com.pribevel.yunzhiniao.R.string.publish_person));
                                return;
                            }
                            ActRegisterParam actParam = new ActRegisterParam();
                            actParam.setUserId(UserSession.SessionHolder.INSTANCE.userId);
                            // The count is sent as the typed string, not the parsed int, so "05"
                            // goes out as "05".
                            actParam.setEnrollment(regNum);
                            actParam.setId(parameter.getId());
                            actParam.setContacts(name);
                            actParam.setContactsNumber(phone);
                            actParam.setRemark(mark);
                            // The path is appended to privateHost as is. Java string concatenation
                            // turns a null host into the text "null".
                            String privateHost = parameter.privateHost;
                            // The raw Flowable leaves the response type unchecked. applySchedulers
                            // wraps the request before it is subscribed.
                            Flowable request = CommonHelper.applySchedulers(viewModel.repository.api
                                    .registerActivity(privateHost + "/yzn/api/v2/cms/ActivityApiClient/participateActivity", actParam));
                            ResetInputCallback callback = new ResetInputCallback(viewModel);
                            request.subscribe(callback);
                            // The same callback is both the subscriber and an entry in the view
                            // model's disposables, so the view model's cleanup also reaches this
                            // request.
                            viewModel.addDisposable(callback);
                        }
                    }

                }
            }


        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (parameter != null) {
            out.putString("parameter", JsonUtils.toJson(parameter));
        }
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ActivityDetailsBean.class);
    }

    @Override
    public void rightClickL() {
        super.rightClickL();
    }

    @Override
    public void onViewModelInitialized() {
        // the result LiveData is created lazily on first use
        MutableLiveData registerResult = viewModel.titleText;
        // An existing titleText is kept, so a recreated screen observes the same LiveData instead
        // of replacing it with a new one.
        if (registerResult == null) {
            registerResult = new MutableLiveData<>();
        }
        viewModel.titleText = registerResult;
        // RegisterResultObserver handles each value posted to titleText and is bound to this
        // screen's lifecycle.
        registerResult.observe(this, new RegisterResultObserver(this));
    }

    @Override
    public int getContentLayout() {
        return com.pribevel.yunzhiniao.R.layout.publish_activity_act_register;
    }

}

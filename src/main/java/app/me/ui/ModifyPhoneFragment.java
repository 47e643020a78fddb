/*
 * Lets the user change their bound phone number by entering their password, a new number and an
 * SMS code requested for that number. checkPhoneInput guards both the code request and the submit.
 * Submit RSA-encrypts the password and calls changeTelephone, after which PhoneChangeObserver
 * updates the session and closes the page. A shared watcher keeps the submit button enabled only
 * while the fields have the expected lengths. The send control stays disabled while
 * CountDownHelper runs.
 */
package app.me.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;

import java.util.HashMap;

import app.base.BaseMvvmFragment;
import app.network.request.NoveltyApiHolder;
import app.org.UserSession;
import com.blankj.utilcode.util.RegexUtils;
import app.shop.cache.RsaEncryptor;
import app.ui.widget.CountDownHelper;
import app.util.AppUtils;
import app.viewmodel.EmptyStringRequest;
import app.viewmodel.EmptyStringRequest2;
import app.viewmodel.UserViewModel;

import io.reactivex.Flowable;

public class ModifyPhoneFragment extends BaseMvvmFragment<UserViewModel> implements View.OnClickListener {

    public EditText passwordEdit;
    public EditText newPhoneEdit;
    public EditText codeEdit;
    public TextView countdownText;
    public CountDownHelper countDownHelper;
    public AppCompatButton submitButton;
    public static final int DEFAULT_VALUE=0;

    @Override
    public String getTitleText() {
        return  getString(R.string.me_change_phone);
    }

    @Override
    public void onClick(View v) {
         // The two branches are separate ifs, not else-if; they are exclusive only because the ids
         // differ.
         if (v.getId() == io.rong.recognizer.R.id.btn_ok) {
            String passStr = passwordEdit.getText().toString();
            String newPhoneStr = newPhoneEdit .getText().toString();
            String codeStr  = codeEdit.getText().toString();
             if (checkPhoneInput()) {


                 // An empty code is refused here too, although the button normally stays disabled
                 // until the code has 6 characters.
                 if(TextUtils.isEmpty(codeStr)){

                     ToastUtils.showShort(R.string.me_please_inpu_code);
                     return;
                 }
                 String encryptPass=RsaEncryptor.encrypt(passStr);
                 // When encryption leaves the text unchanged, the encrypt key is left out of the
                 // request map entirely.
                 boolean encrypt=!passStr.equals(encryptPass);
                 MutableLiveData data = AppUtils.createLiveData(viewModel);
                 NoveltyApiHolder apiHolder = viewModel.repository;
                 HashMap<String, Object> map = new HashMap<>();
                 map.put("code", codeStr);
                 map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
                 map.put("newTelephone", newPhoneStr);
                 map.put("password", encryptPass);
                 if (encrypt) {
                     map.put("encrypt", "1");
                 }
                 Flowable source = AppUtils.applySchedulers(apiHolder.api.changeTelephone(map));
                 EmptyStringRequest request = new EmptyStringRequest(viewModel, 1, viewModel.self, data);
                 source.subscribe(request);
                 viewModel.addDisposable(request);
                 // The observer receives the number captured at click time, so later edits to the
                 // field do not change what is stored in the session.
                 data.observe(this, new PhoneChangeObserver(this, newPhoneStr));
             }
         }
        if (v.getId() == R.id.bt_countdown) {

            // A code is only requested for a number that passes the same checks as submit.
            if (!checkPhoneInput()) return;
            String newPhoneStr = newPhoneEdit.getText().toString();
            UserViewModel vm = viewModel;
            MutableLiveData data = AppUtils.createLiveData(vm);
            Flowable source = AppUtils.applySchedulers(vm.repository.api.getTelephoneCode(newPhoneStr));
            EmptyStringRequest2 request = new EmptyStringRequest2(vm, 1, vm.self, data);
            source.subscribe(request);
            vm.addDisposable(request);
            // After a successful send the countdown starts and the send control is disabled;
            // onFinish2 enables it again.
            data.observe(this, s->{
                        ToastUtils.showShort(R.string.me_send_success);
                        countDownHelper.start();
                        countdownText.setEnabled(false);
                    });
        }
    }

    /**
     * Returns false with a toast when the number is not 11 digits starting with 1, or when it
     * equals the session's current phone. For example, 1381234567 has 10 digits and fails.
     */
    public final boolean checkPhoneInput() {
        String newPhoneStr = newPhoneEdit.getText().toString();
        if ( !RegexUtils.isMatch("^[1]\\d{10}$",newPhoneStr)) {
            ToastUtils.showShort(R.string.me_input_right);
            return false;
        }

        if (newPhoneStr.equals(UserSession.SessionHolder.INSTANCE.phone)) {
            ToastUtils.showShort(cn.rongcloud.im.R.string.can_not_same_phone);
            return false;
        }
        return true;
    }

    @Override
    public void initViewsAfterCreate(Bundle savedInstanceState) {
        super.initViewsAfterCreate(savedInstanceState);
        passwordEdit = findViewCompat(R.id.edt_password);
        newPhoneEdit = findViewCompat(R.id.edt_new_phone);
        codeEdit = findViewCompat(R.id.edt_code);
        countdownText = findViewCompat(R.id.bt_countdown);
        findViewCompat(R.id.bt_countdown).setOnClickListener(this);
        submitButton=findViewCompat(io.rong.recognizer.R.id.btn_ok);
        submitButton.setOnClickListener(this);
        submitButton.setEnabled(false);
        // 初始化倒计时
        countDownHelper = new CountDownHelper(countdownText, 60);
        countDownHelper.listener = new CountDownHelper.CountDownListener() {
                              @Override
                              @SuppressLint("SetTextI18n")
                              public void onTick2(int seconds) {
                                  countdownText.setText(seconds + "s");
                              }

                              @Override
                              public void onFinish2() {
                                  countdownText.setText(R.string.me_retry_send);
                                  countdownText.setEnabled(true);
                              }
                          };
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                updateSubmitState(ModifyPhoneFragment.this);
            }
        };
        codeEdit.addTextChangedListener(watcher);
        passwordEdit.addTextChangedListener(watcher);
        newPhoneEdit.addTextChangedListener(watcher);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.me_fragment_modify_phone;
    }

    /**
     * Enables submit only for a non-empty password, a new phone of exactly 11 characters and a
     * code of exactly 6; for example, a 5-character code keeps it disabled. The number's format is
     * checked later in onClick.
     */
    public static void updateSubmitState(ModifyPhoneFragment fragment) {
        int passLen = fragment.passwordEdit.getText().length();
        int phoneLen = fragment.newPhoneEdit.getText().length();
        int codeLen = fragment.codeEdit.getText().length();
        if (passLen > 0  && phoneLen ==11&& codeLen== 6) {
            fragment.submitButton.setEnabled(true);
        } else {
            fragment.submitButton.setEnabled(false);
        }
    }
}

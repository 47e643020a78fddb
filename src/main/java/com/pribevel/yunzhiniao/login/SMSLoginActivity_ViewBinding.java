/*
 * Connects the SMS login screen's views to its activity. The constructor finds four required views
 * by id and stores them in the activity's fields. It sends clicks on the login and
 * request-auth-code controls, and text edits in the phone and code fields, to the activity's
 * handlers. Each view and watcher is also kept here, so unbind can detach exactly the listeners it
 * attached. Binding needs the activity's layout to be in place already, and unbind may run only
 * once; after it, the activity's view fields are null.
 */
package com.pribevel.yunzhiniao.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevel.yunzhiniao.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
    private SMSLoginActivity target;

    /**
     * The views are kept apart from the activity's fields, so unbind can still reach them to
     * detach listeners after those fields are nulled.
     */
    private View loginButtonView;
    private View phoneNumberEditTextView;
    /**
     * The watcher objects are kept because removeTextChangedListener needs the same instance that
     * was added.
     */
    private TextWatcher phoneNumberEditTextViewTextWatcher;
    private View authCodeEditTextView;
    private TextWatcher authCodeEditTextViewTextWatcher;
    private View requestAuthCodeButtonView;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * activity layout.
     */
    @UiThread
    public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout. The description string names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'login'");
        target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
        loginButtonView = view;
        // The debouncing listener drops rapid repeat clicks before calling login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText' and method 'inputPhoneNumber'");
        target.phoneNumberEditText = Utils.castView(view, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
        phoneNumberEditTextView = view;
        // Only afterTextChanged forwards anything. The activity gets the whole Editable after each
        // edit: typing 4 after "138" passes "1384", not just the new digit.
        phoneNumberEditTextViewTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               // empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // empty
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.inputPhoneNumber(s);
            }
        };
        ((TextView) view).addTextChangedListener(phoneNumberEditTextViewTextWatcher);
        view = Utils.findRequiredView(source, R.id.authCodeEditText, "field 'authCodeEditText' and method 'inputAuthCode'");
        target.authCodeEditText = Utils.castView(view, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
        authCodeEditTextView = view;
        authCodeEditTextViewTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // empty
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.inputAuthCode(s);
            }
        };
        ((TextView) view).addTextChangedListener(authCodeEditTextViewTextWatcher);
        view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'requestAuthCode'");
        target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
        requestAuthCodeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestAuthCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field, so a second call finds null and throws
        // instead of detaching twice.
        SMSLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's fields are cleared first, and the listeners are then removed through the
        // views stored in this class.
        target.loginButton = null;
        target.phoneNumberEditText = null;
        target.authCodeEditText = null;
        target.requestAuthCodeButton = null;

        loginButtonView.setOnClickListener(null);
        loginButtonView = null;

        ((TextView) phoneNumberEditTextView).removeTextChangedListener(phoneNumberEditTextViewTextWatcher);
        phoneNumberEditTextViewTextWatcher = null;
        phoneNumberEditTextView = null;
        ((TextView) authCodeEditTextView).removeTextChangedListener(authCodeEditTextViewTextWatcher);
        authCodeEditTextViewTextWatcher = null;
        authCodeEditTextView = null;
        requestAuthCodeButtonView.setOnClickListener(null);
        requestAuthCodeButtonView = null;
    }
}

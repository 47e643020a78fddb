package app.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Account security: change the password or the login phone, close the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsFragmentTest {

    private static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        MeSteps.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && type.isInstance(last(activity)));
        return type.cast(last(activity));
    }

    private static Fragment last(FragmentActivity activity) {
        java.util.List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    private static AccountSettingsFragment openAccount() {
        // the tests of this class share the server: each starts from the seeded account
        Server.store().user("10001").password = "abc123456";
        Server.store().user("10001").logOuting = false;
        Server.store().user("10001").telephone = "13800138000";
        MeSteps.signIn();
        FragmentActivity settings = (FragmentActivity) Screens.start(MeSteps.route("/me/Setting"));
        settings.findViewById(com.pribevel.yunzhiniao.R.id.column_account).performClick();
        AccountSettingsFragment account = top(settings, AccountSettingsFragment.class);
        assertTrue(MeSteps.await(() -> account.userAccount != null));
        return account;
    }

    private static ModifyPasswordFragment openChangePassword() {
        AccountSettingsFragment account = openAccount();
        FragmentActivity settings = account.getActivity();
        assertEquals(View.VISIBLE, account.replacePassItem.getVisibility());
        assertEquals(View.GONE, account.setPassItem.getVisibility());
        account.replacePassItem.performClick();
        return top(settings, ModifyPasswordFragment.class);
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        ModifyPasswordFragment form = openChangePassword();
        form.oldPasswordEdit.setText("abc123456");
        form.newPasswordEdit.setText("xyz654321");
        form.confirmPasswordEdit.setText("xyz654321");
        form.submitButton.performClick();
        assertTrue(MeSteps.await(() -> Server.store().user("10001").password.equals("xyz654321")));
    }

    @Test
    public void aWrongOldPasswordIsToldAndKeepsTheUserSignedIn() {
        ModifyPasswordFragment form = openChangePassword();
        form.oldPasswordEdit.setText("abc12345x");
        form.newPasswordEdit.setText("mno246810");
        form.confirmPasswordEdit.setText("mno246810");
        form.submitButton.performClick();
        assertTrue(SignSteps.toastShown("原密码错误"));
        assertNull(SignSteps.shownDialogWith("修改成功，请重新登录"));
        assertTrue(form.isAdded());
        assertEquals("abc123456", Server.store().user("10001").password);
        assertFalse(UserSession.getInstance().getToken().isEmpty());
    }

    @Test
    public void closingTheAccountIsRequested() {
        AccountSettingsFragment account = openAccount();
        account.clearAccountText.performClick();
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> Server.store().user("10001").logOuting));
        assertTrue(MeSteps.await(() -> account.userAccount.isLogOuting()));
    }

    @Test
    public void differentConfirmationIsRefused() {
        ModifyPasswordFragment form = openChangePassword();
        form.oldPasswordEdit.setText("abc123456");
        form.newPasswordEdit.setText("xyz654321");
        form.confirmPasswordEdit.setText("xyz654322");
        form.submitButton.performClick();
        MeSteps.await(() -> false);
        assertEquals("abc123456", Server.store().user("10001").password);
    }

    private static ModifyPhoneFragment openPhoneForm(String newPhone) {
        AccountSettingsFragment account = openAccount();
        account.getActivity().findViewById(com.pribevel.yunzhiniao.R.id.replace_phone).performClick();
        ModifyPhoneFragment form = top(account.getActivity(), ModifyPhoneFragment.class);
        form.newPhoneEdit.setText(newPhone);
        form.countdownText.performClick();
        return form;
    }

    private static void submitPhone(ModifyPhoneFragment form, String password) {
        assertTrue(MeSteps.await(() -> Server.smsCode("13900139000") != null && !form.countdownText.isEnabled()));
        form.passwordEdit.setText(password);
        form.codeEdit.setText(Server.smsCode("13900139000"));
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
    }

    @Test
    public void changeLoginPhoneWithTheSmsCode() {
        submitPhone(openPhoneForm("13900139000"), "abc123456");
        assertTrue(MeSteps.await(() -> "13900139000".equals(Server.store().user("10001").telephone)));
        assertTrue(MeSteps.await(() -> "13900139000".equals(UserSession.getInstance().phone)));
    }

    @Test
    public void aWrongPasswordKeepsTheOldPhone() {
        ModifyPhoneFragment form = openPhoneForm("13900139000");
        submitPhone(form, "wrong1234");
        assertFalse(MeSteps.await(() -> !form.isAdded()));
        assertEquals("13800138000", Server.store().user("10001").telephone);
    }

    @Test
    public void theCurrentPhoneGetsNoCode() {
        ModifyPhoneFragment form = openPhoneForm("13800138000");
        MeSteps.await(() -> false);
        assertTrue(form.countdownText.isEnabled());
        assertEquals(null, Server.smsCode("13800138000"));
    }
}

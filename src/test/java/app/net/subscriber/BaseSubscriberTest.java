package app.net.subscriber;

import static com.garrario.module_sign.SignSteps.confirm;
import static com.garrario.module_sign.SignSteps.dialogWith;
import static com.garrario.module_sign.SignSteps.idleUntil;
import static com.garrario.module_sign.SignSteps.lastToast;
import static com.garrario.module_sign.SignSteps.route;
import static com.garrario.module_sign.SignSteps.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.UserInfoConsultantDao;
import com.garrario.module_base.entity.chat.UserInfoConsultant2;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.order.OrderPayBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.host.Screens;
import app.login.ui.LoginViewModel;
import app.util.AppUtils;
import app.shop.observer.AddressViewModel2;
import app.shop.observer.OrderPayCallback;
import app.shop.observer.StringValueCallback;
import app.viewmodel.ResultCodeRequest;
import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicBoolean;

/** How the app's subscribers route a server answer by its code. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    private LoginViewModel owner;

    @Before
    public void openAScreen() {
        Screens.awaitHttp();
        // a screen for the dialogs to show on
        Screens.start(route("/sign/Login"));
        owner = new LoginViewModel(RuntimeEnvironment.getApplication());
        ShadowToast.reset();
    }

    /** Delivers a server answer to the subscriber the way the app's requests do (its schedulers). */
    private static <T> void answer(int code, String msg, T data, BaseSubscriber<?> subscriber) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        AtomicBoolean done = new AtomicBoolean();
        AppUtils.applySchedulers(Flowable.just(response)).doOnComplete(() -> done.set(true)).subscribe(subscriber);
        assertTrue(idleUntil(done::get));
    }

    @Test
    public void successDeliversDataAndNoDataGoesToEmpty() {
        MutableLiveData<String> result = new MutableLiveData<>();
        answer(200, "ok", "saved", new StringValueCallback(null, 1, owner.self, result));
        assertEquals("saved", result.getValue());
        assertEquals(false, owner.getLoadingState().getValue());

        answer(200, "ok", null, new StringValueCallback(null, 1, owner.self, result));
        assertEquals("", result.getValue());
    }

    @Test
    public void businessCodesGoToTheBusinessBranch() {
        Application app = RuntimeEnvironment.getApplication();
        for (int code : new int[]{203, 52013}) {
            AddressViewModel2 pay = new AddressViewModel2(app);
            OrderPayBean unpaid = new OrderPayBean();
            answer(code, "库存不足", unpaid, new OrderPayCallback(pay, 1, pay.self));
            assertTrue(idleUntil(() -> pay.getOrderPay().getValue() == unpaid));
        }
        assertNull("no toast for a business error", lastToast());
    }

    @Test
    public void sessionCodesOpenTheConfirmDialog() {
        String[][] cases = {{"401", "", "登录状态已过期，请重新登录"}, {"1407", "账号已在其他设备登录", "账号已在其他设备登录"},
                {"-1", "", "该账号已注销，请重新登录"}};
        for (String[] c : cases) {
            MutableLiveData<String> result = new MutableLiveData<>();
            answer(Integer.parseInt(c[0]), c[1], "x", new StringValueCallback(null, 1, owner.self, result));
            Dialog shown = dialogWith(c[2]);
            assertNotNull(c[0], shown);
            assertNull(result.getValue());
            shown.dismiss();
        }
        assertNull(lastToast());
    }

    /** An older screen's request answered 401: the user confirms the logout and the consultants kept for them are gone. */
    @Test
    public void olderScreensLogoutForgetsTheUsersConsultants() {
        UserInfoConsultant2 consultant = new UserInfoConsultant2();
        consultant.setConsultantId(20002);
        consultant.setDisplayName("李顾问");
        UserInfoConsultantDao.saveData(consultant);
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(401);
        response.setMsg("");
        AtomicBoolean done = new AtomicBoolean();
        AppUtils.applySchedulers(Flowable.just(response)).doOnComplete(() -> done.set(true)).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
            }
        });
        assertTrue(idleUntil(done::get));
        confirm(dialogWith("登录状态过期,即将退出登录"));
        assertEquals(0, UserNManager.getUserNManager().getMyConsultantList().size());
    }

    @Test
    public void otherCodesToastTheMessageUnlessTheSubscriberSilencesThem() {
        MutableLiveData<String> result = new MutableLiveData<>();
        answer(500, "服务繁忙", "x", new StringValueCallback(null, 1, owner.self, result));
        assertTrue(toastShown("服务繁忙"));
        assertNull(result.getValue());

        ShadowToast.reset();
        answer(20023, "已报名", "x", new ResultCodeRequest(null, 1, owner.self, result));
        assertEquals("-1", result.getValue());
        assertFalse(idleUntil(() -> lastToast() != null));
    }
}

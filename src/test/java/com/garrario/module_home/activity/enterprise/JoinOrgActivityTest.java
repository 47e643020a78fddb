package com.garrario.module_home.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.interfaces.service.IHomePreLoadingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.enterprise.join.DeptPickListener;
import app.enterprise.join.IdentityTypePickListener;
import app.enterprise.join.JoinOrgAction;
import app.enterprise.join.JoinOrgController;
import app.enterprise.join.PostPickListener;
import app.home.HomeSteps;
import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Join an organisation: the join form (/home/enterprise_join) loads, is filled in and sent. */
@RunWith(RobolectricTestRunner.class)
public class JoinOrgActivityTest {

    /** Signs in to the landing, leaves org 102 and opens its join form as the join check's "join" action does. */
    private static JoinOrgActivity openForm() {
        HomeSteps.guideToOrg("101");
        Screens.start(HomeSteps.signInToLanding()); // the landing loads the user's profile
        assertTrue("profile", HomeSteps.await(() -> UserSession.getInstance().userInfo != null));
        Server.store().me.user("10001").joinedOrgs.remove("102");
        OrgParam param = new OrgParam("102", "102");
        param.setPrivateDomain(Server.baseUrl() + "/org/102");
        new JoinOrgAction(param).onConfirm();
        Intent intent = Screens.nextStarted();
        assertEquals(JoinOrgActivity.class.getName(), intent.getComponent().getClassName());
        JoinOrgActivity form = (JoinOrgActivity) Screens.start(intent);
        assertTrue("page loaded", HomeSteps.await(() -> form.joinPresenter.joinParam != null));
        return form;
    }

    /** The join pre-check the app runs before the form (/home/pre_loading_service): the reply's code. */
    private static Integer joinCheck() {
        IHomePreLoadingService service = (IHomePreLoadingService) ARouter.getInstance().build("/home/pre_loading_service").navigation();
        MutableLiveData<Integer> code = service.canIJoin(Server.baseUrl() + "/org/102", "10001", "102");
        code.observeForever(c -> { });
        HomeSteps.await(() -> code.getValue() != null);
        return code.getValue();
    }

    @Test
    public void fillTheFormAndApply() {
        JoinOrgActivity form = openForm();
        JoinOrgController controller = form.joinPresenter;
        assertEquals("城东创业者联盟", form.orgNameView.getText().toString());
        assertEquals("13800138000", form.phoneEdit.getText().toString());
        assertFalse(form.submitButton.isEnabled());
        assertEquals(Integer.valueOf(200), joinCheck());

        form.identityTypeView.performClick();
        assertEquals(2, controller.identityNames.size());
        new IdentityTypePickListener(controller).onItemSelected(1, "员工", null);
        assertEquals(2, controller.managerNames.size());
        new DeptPickListener(controller).onItemSelected(0, "市场部", null);
        new PostPickListener(controller).onItemSelected(1, "主管", null);
        ((EditText) form.nameEdit).setText("张三");
        assertTrue(form.submitButton.isEnabled());

        form.submitButton.performClick();
        assertTrue("applied", HomeSteps.await(() -> Integer.valueOf(0).equals(Server.store().me.user("10001").joinedOrgs.get("102"))));
        assertEquals("张三", controller.joinParam.getUserName());
        assertEquals("22", controller.joinParam.getPostId());
        assertEquals(Integer.valueOf(102), joinCheck()); // under review now
    }

    @Test
    public void withNoIdentityNothingIsSentAndDepartmentsStayClosed() {
        JoinOrgActivity form = openForm();
        form.staffDepartmentView.performClick();
        assertNull(form.dialog);
        form.nameEdit.setText("张三");
        form.submitButton.performClick();
        HomeSteps.await(() -> false);
        assertNull(Server.store().me.user("10001").joinedOrgs.get("102"));
    }
}

package com.garrario.module_publish.activity.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.ActivityDetailsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of registering for an activity (J48): the form's checks and the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRegisterActivityTest {

    private static ActivityRegisterActivity open(String name, String count) {
        PublishFlow.login();
        ActivityDetailsBean details = new ActivityDetailsBean();
        details.setId("301");
        details.setNumberPeers(5);
        details.setPrivateHost(PublishFlow.org("101").getPrivateDomain());
        ActivityRegisterActivity screen = (ActivityRegisterActivity) PublishFlow.open("/publish/act_register", details);
        screen.nameEdit.setText(name);
        screen.phoneEdit.setText("13800138000");
        screen.registerNumEdit.setText(count);
        screen.findViewById(com.pribevel.yunzhiniao.R.id.next_step).performClick();
        return screen;
    }

    @Test
    public void moreThanTheAllowedPeopleIsRefusedOnTheForm() {
        ActivityRegisterActivity screen = open("张三", "6");
        String limit = screen.getString(com.pribevel.yunzhiniao.R.string.publish_canyu) + 5
                + screen.getString(com.pribevel.yunzhiniao.R.string.publish_person);
        assertTrue(PublishFlow.until(() -> limit.equals(PublishFlow.toast())));
    }

    /** A count too long to read as a number is refused on the form, as a count over the limit is. */
    @Test
    public void aCountTooLongToReadIsRefusedOnTheForm() {
        ActivityRegisterActivity screen = open("张三", "99999999999");
        String limit = screen.getString(com.pribevel.yunzhiniao.R.string.publish_canyu) + 5
                + screen.getString(com.pribevel.yunzhiniao.R.string.publish_person);
        assertTrue(PublishFlow.until(() -> limit.equals(PublishFlow.toast())));
    }

    @Test
    public void closedRegistrationShowsTheServersMessage() {
        ActivityRegisterActivity screen = open("张三", "2");
        PublishFlow.until(() -> "报名已截止".equals(PublishFlow.toast()));
        assertEquals("报名已截止", PublishFlow.toast());
        assertTrue(!screen.isFinishing());
    }
}

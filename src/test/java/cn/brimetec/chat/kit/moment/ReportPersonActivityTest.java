package cn.brimetec.chat.kit.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import cn.wildfirechat.chat.R;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.pribevel.yunzhiniao.main.MainActivityTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** Report a user (/im/report, as a person's "more" page opens it). */
@RunWith(RobolectricTestRunner.class)
public class ReportPersonActivityTest {

    private static ReportPersonActivity open() {
        MainActivityTest.signIn();
        ReportPersonActivity report = (ReportPersonActivity) Screens.start(MeSteps.route("/im/report", "type", "30", "userId", "20001"));
        RadioGroup reasons = report.findViewById(R.id.radiogroup);
        assertTrue(MeSteps.await(() -> reasons.getChildCount() >= 10));
        return report;
    }

    @Test
    public void reportWithAReasonIsSent() {
        ReportPersonActivity report = open();
        RadioGroup reasons = report.findViewById(R.id.radiogroup);
        reasons.check(reasons.getChildAt(0).getId());
        report.findViewById(R.id.btn_ok).performClick();
        assertTrue(MeSteps.await(report::isFinishing));
        assertTrue(SignSteps.toastShown("提交成功"));
        JsonObject sent = Server.store().me.reports.get(Server.store().me.reports.size() - 1);
        assertEquals("垃圾广告", sent.get("tipoffTypeContent").getAsString());
        assertEquals("20001", sent.get("tipoffUserId").getAsString());
    }

    @Test
    public void reportWithoutAReasonIsBlocked() {
        ReportPersonActivity report = open();
        int before = Server.store().me.reports.size();
        report.findViewById(R.id.btn_ok).performClick();
        assertTrue(SignSteps.toastShown("请选择举报原因"));
        assertEquals(before, Server.store().me.reports.size());
    }
}

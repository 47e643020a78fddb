package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.Screens;
import server.Server;

/** Send feedback with my phone; report a comment with a reason and a text. */
@RunWith(RobolectricTestRunner.class)
public class AdviceFeedbackActivityTest {

    @Test
    public void feedbackReachesTheServer() {
        MeSteps.signIn();
        AdviceFeedbackActivity page = (AdviceFeedbackActivity) Screens.start(MeSteps.route("/me/advice"));
        page.phoneEditText.setText("13800138000");
        page.reportEditText.setText("希望增加夜间模式");
        assertEquals("8/500", page.textNumView.getText().toString());
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertTrue(MeSteps.await(page::isFinishing));
        List<JsonObject> suggestions = Server.store().me.suggestions;
        JsonObject last = suggestions.get(suggestions.size() - 1);
        assertEquals("希望增加夜间模式", last.get("content").getAsString());
        assertEquals("13800138000", last.get("telephone").getAsString());
    }

    @Test
    public void aWrongPhoneIsNotSent() {
        MeSteps.signIn();
        int before = Server.store().me.suggestions.size();
        AdviceFeedbackActivity page = (AdviceFeedbackActivity) Screens.start(MeSteps.route("/me/advice"));
        page.phoneEditText.setText("12345");
        page.reportEditText.setText("希望增加夜间模式");
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertFalse(MeSteps.await(page::isFinishing));
        assertEquals(before, Server.store().me.suggestions.size());
    }

    @Test
    public void aPhoneWithACommaIsNotSent() {
        MeSteps.signIn();
        int before = Server.store().me.suggestions.size();
        AdviceFeedbackActivity page = (AdviceFeedbackActivity) Screens.start(MeSteps.route("/me/advice"));
        page.phoneEditText.setText("1,380013800");
        page.reportEditText.setText("希望增加夜间模式");
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertFalse(MeSteps.await(page::isFinishing));
        assertEquals(before, Server.store().me.suggestions.size());
    }

    private static ReportPersonActivity openReport() {
        MeSteps.signIn();
        ReportPersonActivity page = (ReportPersonActivity) Screens.start(
                MeSteps.route("/me/report", "id", "c9", "type", "1", "userId", "10002"));
        // one button and one divider per reason
        assertTrue(MeSteps.await(() -> page.radioGroup.getChildCount() == 10));
        return page;
    }

    @Test
    public void reportACommentWithReasonAndText() {
        ReportPersonActivity page = openReport();
        RadioButton reason = (RadioButton) page.radioGroup.getChildAt(2);
        assertEquals("色情低俗", reason.getText().toString());
        reason.setChecked(true);
        page.contentEdit.setText("评论里有不雅图片");
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertTrue(MeSteps.await(page::isFinishing));
        List<JsonObject> reports = Server.store().me.reports;
        JsonObject last = reports.get(reports.size() - 1);
        assertEquals("色情低俗", last.get("tipoffTypeContent").getAsString());
        assertEquals("评论里有不雅图片", last.get("supplyingContent").getAsString());
        assertEquals("c9", last.get("refId").getAsString());
        assertEquals("10002", last.get("tipoffUserId").getAsString());
    }

    @Test
    public void aReportNeedsAReason() {
        ReportPersonActivity page = openReport();
        int before = Server.store().me.reports.size();
        page.contentEdit.setText("评论里有不雅图片");
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        assertFalse(MeSteps.await(page::isFinishing));
        assertEquals(before, Server.store().me.reports.size());
    }
}

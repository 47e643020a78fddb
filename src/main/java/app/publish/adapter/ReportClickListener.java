/*
 * When its view is clicked, opens the /me/report route with the captured reply's comment id,
 * report type "1" and the current session user id.
 */
package app.publish.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_publish.entity.comment.ReplyBean;

import app.org.UserSession;

public class ReportClickListener implements View.OnClickListener {
    public final ReplyBean reply;

    public ReportClickListener(ReplyListAdapter replyListAdapter, ReplyBean bean) {
        this.reply = bean;
    }

    @Override
    public void onClick(View v) {

        ARouter.getInstance().build("/me/report")
                .withString("id", reply.getCommentId())
                .withString("type","1")
                .withString("userId", UserSession.SessionHolder.INSTANCE.userId).navigation();
    }
}

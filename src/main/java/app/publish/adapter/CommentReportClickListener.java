/*
 * Opens the report route for one comment. On click it navigates to /me/report with the captured
 * comment id, a type of "1" and the session user id, which is read at click time.
 */
package app.publish.adapter;

import android.view.View;

import com.garrario.module_publish.entity.comment.CommentBean;

import app.org.UserSession;
import app.router.ARouterHelper;

public class CommentReportClickListener implements View.OnClickListener{
    public final CommentBean comment;
    public CommentReportClickListener(CommentAdapter adapter,CommentBean comment){
        this.comment=comment;
    }
    @Override
    public void onClick(View v) {
        ARouterHelper.getInstance().build("/me/report")
                .withString("id", comment.getCommentId())
                .withString("type","1")
                .withString("userId", UserSession.SessionHolder.INSTANCE.userId)
                .navigation();
    }
}

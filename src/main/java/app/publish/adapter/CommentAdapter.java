/*
 * Renders one comment per row with avatar, name, content, time, reply and like counts, plus a
 * delete control shown only for the session user's own comments. Replies are rebuilt on every bind
 * by inflating one TextView per reply into a container and filling it with HTML made from escaped
 * user text. Taps on the registered child views reach the owner through the child-click callback.
 * Reply lines forward their taps to the container, and the report icon opens a report route for
 * the bound comment.
 */
package app.publish.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.comment.ReplyBean;

import java.util.List;

import app.attrs.AppUtils;
import app.org.UserSession;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommentAdapter extends BaseQuickAdapter {
    public final LayoutInflater inflater;

    public CommentAdapter(Context context, String itemFlag) {
        super(R.layout.publish_item_novelty_comment, null);
        addChildClickViewIds(R.id.tv_more_reply);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(cn.rongcloud.im.R.id.tv_discuss);
        addChildClickViewIds(cn.rongcloud.im.R.id.tv_like);
        addChildClickViewIds(R.id.rl_layout);
        addChildClickViewIds(R.id.ll_container_tv);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        CommentBean item = (CommentBean) data;
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_head), item.getUserImage(),
                cn.rongcloud.im.R.mipmap.bg_default_head);
        boolean isMe = item.getUserId().equals(UserSession.SessionHolder.INSTANCE.userId);//是本人的评论
        String zanNum;
        // Prefers the reply block's count and falls back to the discuss number. An empty value or
        // "0" is then shown as the reply label instead.
        if (item.getCommentReplies() != null) {
            zanNum = String.valueOf(item.getCommentReplies().getCount());
        } else {
            zanNum = item.getDiscussNumber();
        }
        if (TextUtils.isEmpty(zanNum) || ("0".equals(zanNum))) {
            zanNum = "回复";//数量为空或为0时显示回复
        }
        // setVisible makes the delete view INVISIBLE, not gone, for other users' comments, so it
        // keeps its space.
        holder.setText(io.rong.recognizer.R.id.tv_name, item.getUserName())
                .setText(io.rong.sight.R.id.tv_content, item.getContent())
                .setText(io.rong.recognizer.R.id.tv_time, item.getAddTime())
                .setText(cn.rongcloud.im.R.id.tv_discuss, zanNum)
                .setText(cn.rongcloud.im.R.id.tv_like, AppUtils.emptyIfZero(item.getZanNumber()))
                .setVisible(R.id.tv_delete, isMe);
        holder.getView(cn.rongcloud.im.R.id.tv_like).setSelected(AppUtils.isZeroValue(item.getZan()));
        //处理回复
        List<ReplyBean> msgListComment = null;
        CommentBean.CommentRepliesBean reply=item.getCommentReplies();
        if (reply != null) {
            msgListComment = reply.getList();
        }
        if (msgListComment==null || msgListComment.isEmpty()) {
            //没有回复内容
            holder.setGone(R.id.rl_layout, true);
        } else {
            holder.setGone(R.id.rl_layout, false);
            // Shown only when the total count exceeds 3: a count of 4 shows the link and a count
            // of 3 hides it.
            holder.setGone(R.id.tv_more_reply, reply.getCount() <= 3);//超过3条时显示更多
            //有回复内容
            LinearLayout ll_container_tv = holder.getView(R.id.ll_container_tv);
            // Recycled rows still hold the previous comment's lines, and these would pile up
            // without this clear.
            ll_container_tv.removeAllViews();
            for (ReplyBean replyBean : msgListComment) {
                inflater.inflate(cn.rongcloud.im.R.layout.discuss_textview, ll_container_tv, true);//追加
                //一条内容
                TextView tv = (TextView) ll_container_tv.getChildAt(ll_container_tv.getChildCount() - 1);
                // Escaping first means that characters such as < or & in user text show literally
                // instead of being parsed as markup by Html.fromHtml.
                String authorName = escapeHtml(replyBean.getUserName());
                String replyName = escapeHtml(replyBean.getReplyuserName());
                String discuss = escapeHtml(replyBean.getContent());
                String concentValue =escapeHtml(replyBean.getCoverContent());//评论内容。
                //作者：内容
                String key = app.util.AppUtils.concatThreeStrings("<font color='#999999'>", authorName, "：</font>");
                String mention = "";
                if (!TextUtils.isEmpty(concentValue)) {
                    //代表嵌套评论
                    mention = app.util.AppUtils.concatThreeStrings("<font color='#999999'>", app.util.AppUtils.concatTwoStrings("@", replyName), "</font>");
                }
                if (!TextUtils.isEmpty(concentValue)) {
                   // Example: content ok, reply name B and cover content sure give ok//@B：sure,
                   // with the mention in grey, after the grey author prefix.
                   discuss=app.util.AppUtils.concatFiveStrings(discuss,"//",mention,"：", concentValue);
                }
                tv.setText(Html.fromHtml(key + discuss));//注意无空格
                // Forwards the tap to ll_container_tv, which is a registered child-click id, so a
                // tap on a reply line counts as a tap on the container.
                tv.setOnClickListener(new ParentClickListener(this,ll_container_tv));//父容器的点击
            }
        }

        // Built on every bind, so a recycled row reports the comment it now shows.
        holder.getView(R.id.iv_comment_report).setOnClickListener(new CommentReportClickListener(this,item));
    }

    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}

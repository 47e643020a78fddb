/*
 * Binds ReplyBean rows for a reply list. Each row shows an avatar, name, time and like count, a
 * delete button on the signed-in user's own replies, and the reply text as HTML. Each bind
 * attaches a new ReportClickListener for the row's bean to the report icon.
 */
package app.publish.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.comment.ReplyBean;

import app.attrs.AppUtils;
import app.org.UserSession;

public class ReplyListAdapter extends BaseQuickAdapter {

    public ReplyListAdapter() {
        super(R.layout.publish_list_item_reply, null);
        addChildClickViewIds( cn.rongcloud.im.R.id.tv_like);
        addChildClickViewIds( R.id.tv_delete);
        addChildClickViewIds(R.id.tv_reply);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ReplyBean attention = (ReplyBean) item;
        // Compares against the session user id; the delete view uses setVisible, so it keeps its
        // space in the layout and is shown only on a match.
        boolean isSelf = attention.getUserId().equals(UserSession.SessionHolder.INSTANCE.userId);
        String userName = attention.getUserName();
        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_head),
                attention.getUserImage(), cn.rongcloud.im.R.mipmap.bg_default_head);
        holder.setText(io.rong.recognizer.R.id.tv_name, userName)
                .setText(io.rong.recognizer.R.id.tv_time, attention.getAddTime())
                .setText(cn.rongcloud.im.R.id.tv_like, AppUtils.emptyIfZero(attention.getZanNumber()))
                .setVisible( R.id.tv_delete, isSelf);
        TextView tvContent = holder.getView(io.rong.sight.R.id.tv_content);
        String replyName=attention.getUserName();
        String childName=attention.getReplyuserName();
        String childContent = attention.getContent();
        String coverContent = attention.getCoverContent();
        // When coverContent is present the text reads content//@name：cover with @name in grey,
        // e.g. content "ok", name "A" and cover "hi" give "ok//@A：hi"; otherwise it is the content
        // alone.
        String conentFormat = !TextUtils.isEmpty(coverContent) ?
                "<font color='#999999'>" + "@" + escapeHtml(childName) + "</font>" : "";
        String formattedContent = !TextUtils.isEmpty(coverContent) ?
                escapeHtml(childContent) + "//" + conentFormat + "：" + escapeHtml(coverContent)
                : escapeHtml(childContent);
        // User strings are escaped first, so markup typed by users shows as text and only the grey
        // font tag is interpreted.
        tvContent.setText(Html.fromHtml(formattedContent));
        // The like view is marked selected when getZan() counts as zero under
        // AppUtils.isZeroValue.
        holder.getView( cn.rongcloud.im.R.id.tv_like).setSelected(AppUtils.isZeroValue(attention.getZan()));
        holder.getView( R.id.iv_comment_report).setOnClickListener(new ReportClickListener(this,attention));
    }

    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}

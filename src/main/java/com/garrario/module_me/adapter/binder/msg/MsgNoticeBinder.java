/*
 * Binds a MessageBean into a me_list_item_msg_notice row and offers a static helper that styles
 * regex matches in text. convert fills the title, time and content, then switches between two
 * bodies by msgtype. Type "3" shows a commodity block with a description and an image and hides
 * the plain content. Any other type shows the plain content and hides the block.
 */
package com.garrario.module_me.adapter.binder.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.view.widget.richtext.htmltext.OnTagClickListener;
import com.garrario.module_base.view.widget.richtext.htmltext.span.LinkClickSpan;
import com.garrario.module_me.R;
import com.garrario.module_me.entity.MessageBean;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : 消息布局适配器
 * </pre>
 */

public class MsgNoticeBinder extends QuickItemBinder<MessageBean> {

    /* 给符合正则的内容涂色 */
    public static SpannableStringBuilder highlight(String text, String regex) {
        // Built before the try, so a regex that fails to compile, or any later error, still
        // returns the text with only the spans set before the error.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);
            // Each non-overlapping match gets its own colour, underline and click span over the
            // same start and end. All three are exclusive, so text typed at the edges does not
            // extend them.
            while (matcher.find()) {
                //设置前景色
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#C84739")),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //UnderLineSpan 底部绘制下划线
                spannable.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // The span is tied to whichever activity is on top when highlight runs, not when
                // the text is clicked.
                LinkClickSpan linkClickSpan = new LinkClickSpan(ActivityUtils.getTopActivity(), "");
                linkClickSpan.setListener(new OnTagClickListener() {
                    @Override
                    public void onImageClick(Context context, List<String> imagePaths, int position) {

                    }

                    @Override
                    public void onLinkClick(Context context, String url) {
                        // A click on any matched range shows a short toast.
                        ToastUtils.showShort("linkClick");
                    }
                });
                spannable.setSpan(linkClickSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MessageBean messageBean) {
        // A missing title is written back into the bean itself, so the me_sys_msg_title string
        // stays on the item for later binds.
        if (messageBean.getTitle() == null) {
            messageBean.setTitle(ResUtils.getString(R.string.me_sys_msg_title));
        }
        holder.setText(R.id.tv_msg_check_title, messageBean.getTitle());
        holder.setText(R.id.tv_content_time, messageBean.getCreatetime());
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(messageBean.getContent());
        holder.setGone(R.id.layout_commodity_msg, !"3".equals(messageBean.getMsgtype()));
        holder.setGone(R.id.tv_content, "3".equals(messageBean.getMsgtype()));
        if ("3".equals(messageBean.getMsgtype())) {
            holder.setText(R.id.tv_commodity_desc, messageBean.getContent());
            // For type "3" the content text also serves as the commodity description, shown next
            // to the image from imgurl.
            PhotoUtil.loadHeadDefaultImg(holder.getView(R.id.iv_radius), messageBean.getImgurl());
        }
        if ("0".equals(messageBean.getEarliermsg())) {
            holder.setGone(R.id.badgeview, true);
        } else {
            holder.setGone(R.id.badgeview, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_list_item_msg_notice;
    }
}

package cn.brimetec.chat.kit.third.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.wildfirechat.chat.R;

/**
 * The texts of moment comments: names in the name colour, the comment text plain.
 */
public class SpanUtils {

    /** "name: content" */
    public static SpannableStringBuilder makeSingleCommentSpan(Context context, String userName, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(context, builder, userName);
        builder.append(": ");
        builder.append(content == null ? "" : content);
        return builder;
    }

    /** "name 回复 repliedName: content" */
    public static SpannableStringBuilder makeReplyCommentSpan(Context context, String userName, String replyUserName, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(context, builder, userName);
        builder.append(" 回复 ");
        appendName(context, builder, replyUserName);
        builder.append(": ");
        builder.append(content == null ? "" : content);
        return builder;
    }

    /** "回复 repliedName: content", for the comment list of a moment's detail page. */
    public static SpannableStringBuilder makeDetailReplyCommentSpan(Context context, String replyUserName, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder("回复 ");
        appendName(context, builder, replyUserName);
        builder.append(": ");
        builder.append(content == null ? "" : content);
        return builder;
    }

    /** The row that leads to all comments. */
    public static SpannableStringBuilder makeMoreCommentSpan(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(context, builder, context.getString(R.string.moment_more_comments));
        return builder;
    }

    private static void appendName(Context context, SpannableStringBuilder builder, String name) {
        String text = name == null ? "" : name;
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.moment_name_color)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Turns an HTML string into styled text for a TextView. Custom tags are rewritten and handled by
 * the tag handler, images come through the image getter using the configured loader, and
 * Html.fromHtml builds the spans. Every image and every link span is then swapped for a click span
 * that reports to the OnTagClickListener. The optional After hook may replace the text before it
 * is set. Configure the object with from, setImageLoader, setOnTagClickListener and after, then
 * call into last. The setters only store values, so changing them later does not affect text that
 * has already been set.
 */
package com.garrario.module_base.view.widget.richtext.htmltext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.garrario.module_base.view.widget.richtext.htmltext.span.ImageClickSpan;
import com.garrario.module_base.view.widget.richtext.htmltext.span.LinkClickSpan;

import java.util.ArrayList;
import java.util.List;

public class HtmlText {
    private String source;
    private HtmlImageLoader imageLoader;
    private After after;
    private OnTagClickListener onTagClickListener;

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    private HtmlText(String source) {
        this.source = source;
    }

    public HtmlText after(After after) {
        this.after = after;
        return this;
    }

    /**
     * An empty or null source clears the view and returns before any getter or handler is built.
     * The source field is overwritten with the rewritten markup, so a second call parses that
     * markup rather than the text first passed to from.
     */
    public void into(TextView textView) {
        if (TextUtils.isEmpty(source)) {
            textView.setText("");
            return;
        }
        HtmlImageGetter imgGetter = new HtmlImageGetter();
        // 区分标签
        HtmlTagHandler tagHandler = new HtmlTagHandler();
        List<String> imgs = new ArrayList<>();
        // 设置图片加载器
        imgGetter.setTextView(textView);
        // The loader must be set before into is called. A null loader is passed through unchanged.
        imgGetter.setImageLoader(imageLoader);
        imgGetter.getImageSize(source);
        // 处理自定义标签
        tagHandler.setTextView(textView);
        // The image getter is handed the source before the custom tags are rewritten here, and the
        // same getter then serves Html.fromHtml.
        source = tagHandler.overrideTags(source);
        Spanned spannedText = Html.fromHtml(source,imgGetter,tagHandler);
        SpannableStringBuilder builder;
        // The edits below need a mutable builder. If fromHtml returned some other Spanned type,
        // its text and spans are copied into a new builder.
        if (spannedText instanceof SpannableStringBuilder) {
            builder = (SpannableStringBuilder) spannedText;

        } else {
            builder = new SpannableStringBuilder(spannedText);
        }
        imgs.clear();
        // 处理图片点击事件
        ImageSpan[] spans = builder.getSpans(0, builder.length(), ImageSpan.class);
        for (int i = 0; i < spans.length; i++) {
            ImageSpan imageSpan = spans[i];
            String imgUrl = imageSpan.getSource();
            int start = builder.getSpanStart(imageSpan);
            int end = builder.getSpanEnd(imageSpan);
            // The URL is appended before the span is built, so index i is this image's position in
            // the list, in span order.
            imgs.add(imgUrl);
            ImageClickSpan span = new ImageClickSpan(textView.getContext(), imgs, i);
            span.setListener(onTagClickListener);

            // Any ClickableSpan overlapping the image is removed whole, even where it covers more
            // text than the image. This includes the URLSpan of an enclosing link, because URLSpan
            // is a ClickableSpan, so a tap on the image reaches only the image span and that link
            // is never converted by the loop below.
            ClickableSpan[] clickables = builder.getSpans(start, end, ClickableSpan.class);
            if (clickables != null) {
                for (ClickableSpan cs : clickables) {
                    builder.removeSpan(cs);
                }
            }

            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 处理a链接点击事件
        URLSpan[] urls = builder.getSpans(0, builder.length(), URLSpan.class);
        if (urls != null) {
            for (URLSpan span : urls) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                builder.removeSpan(span);
                LinkClickSpan clickSpan = new LinkClickSpan(textView.getContext(), span.getURL());
                clickSpan.setListener(onTagClickListener);
                // Each URLSpan is replaced over the same range. EXCLUSIVE_INCLUSIVE lets text
                // inserted at the end of the link join the link span.
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        textView.setText(after != null ? after.after(builder) : builder);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        return this;
    }

    public interface After {
        CharSequence after(SpannableStringBuilder ssb);
    }
}

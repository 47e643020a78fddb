/*
 * Binds a help question, showing the title with a "Q:" prefix. The HTML content is stripped of
 * script and style blocks, a few tags and entities, and runs of blank lines. When bean.isShow is
 * true, the rich-text container is shown, any WebViews left in it are detached and destroyed, and
 * a new AgentWeb is built there to load the cleaned content. Otherwise the container is hidden.
 * The status icon switches between ic_help_sub and ic_help_add to match.
 */
package shop.ui.binder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.HelperBean;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.shop.web.CommonUtils;

/**
 * 描述：帮助问题列表Item
 */
public class HelpBinder extends com.chad.library.adapter.base.binder.QuickItemBinder {
    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_item_list_help_binder;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        HelperBean bean = (HelperBean) data;
        holder.setText(R.id.tv_title, "Q:" + bean.getTitle());
        ImageView iv_staus_help = (ImageView) holder.getView(com.pribevel.yunzhiniao.R.id.iv_staus_help);
        View ll_layout_detail = holder.getView(com.pribevel.yunzhiniao.R.id.ll_rich_text_container);

        // getContent must not return null, since Pattern.matcher throws NullPointerException on
        // null input.
        String content = bean.getContent();

        // Both patterns are case-insensitive and lazy, and [\s\S] spans newlines, so
        // "<SCRIPT>a</script>x" becomes "x". Scripts are removed before styles.
        String scriptRegex = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        Pattern scripts = Pattern.compile(scriptRegex, Pattern.CASE_INSENSITIVE);
        Matcher matcherScript = scripts.matcher(content);
        String styleRegex = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        Pattern styles = Pattern.compile(styleRegex, Pattern.CASE_INSENSITIVE);
        String decodedContent = matcherScript.replaceAll("");
        Matcher matcherStyle = styles.matcher(decodedContent);
        decodedContent = matcherStyle.replaceAll("");

        // Only these exact lowercase forms are removed, so "<p class=x>" or "<BR/>" stay. "&amp;"
        // is decoded last, so "&amp;nbsp;" ends as "&nbsp;".
        decodedContent = decodedContent.replaceAll("<br>", "");
        decodedContent = decodedContent.replaceAll("<p>", "");
        decodedContent = decodedContent.replaceAll("</p>", "");
        decodedContent = decodedContent.replaceAll("&nbsp;", "");
        decodedContent = decodedContent.replaceAll("&amp;", "&");
        // Two or more line breaks in a row, with only whitespace between them, collapse to one
        // "\r\n". For example, "a\n\n\nb" becomes "a\r\nb", while a single "\n" is kept.
        Pattern pCRLF = Pattern.compile("(\r?\n(\\s*\r?\n)+)");
        Matcher mCRLF = pCRLF.matcher(decodedContent);
        decodedContent = mCRLF.replaceAll("\r\n");

        if (bean.isShow) {
            ll_layout_detail.setVisibility(View.VISIBLE);

            ViewGroup group = (ViewGroup) holder.findView(com.pribevel.yunzhiniao.R.id.ll_rich_text_container);
            // WebViews are gathered before removeAllViews so that each can still be reached. Each
            // one is detached from its own parent, which may be a nested layout, before destroy is
            // called.
            List<WebView> oldWebViews = new ArrayList<>();
            collectWebViews(group, oldWebViews);
            group.removeAllViews();
            for (WebView oldWebView : oldWebViews) {
                if (oldWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) oldWebView.getParent()).removeView(oldWebView);
                }
                oldWebView.destroy();
            }
            // The item view's context must be an Activity for these casts; each expanded bind
            // builds a fresh AgentWeb.
            com.just.agentweb.AgentWeb mAgentWeb = CommonUtils.createAgentWeb((Activity) holder.itemView.getContext(), group);
            CommonUtils.loadNoteDetail((Activity) holder.itemView.getContext(), mAgentWeb, decodedContent);

            iv_staus_help.setImageResource(com.pribevel.yunzhiniao.R.mipmap.ic_help_sub);
        } else {
            ll_layout_detail.setVisibility(View.GONE);
            iv_staus_help.setImageResource(com.pribevel.yunzhiniao.R.mipmap.ic_help_add);
        }
    }

    /**
     * Depth-first search that stops at each WebView without descending into it.
     */
    private static void collectWebViews(View view, List<WebView> out) {
        if (view instanceof WebView) {
            out.add((WebView) view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectWebViews(g.getChildAt(i), out);
            }
        }
    }
}

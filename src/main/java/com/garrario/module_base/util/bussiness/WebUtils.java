package com.garrario.module_base.util.bussiness;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rich-text pages in an AgentWeb: everything of com.garrario.module_base.util.WebUtils
 * (getAgentWeb, loadHtmlContent, formatHTMLTag, getHtmlStringImgList ...) plus loading with a
 * callback once the page is drawn, a page without the title line, and URL helpers.
 */
public class WebUtils extends com.garrario.module_base.util.WebUtils {

    /**
     * Finds web addresses in text.
     */
    public static final Pattern WEB_URL = Patterns.WEB_URL;

    private static final String PLAIN_HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,"
            + "minimum-scale=1.0,user-scalable=no\">"
            + "<style>*{margin:0;padding:0;box-sizing:border-box}html,body{width:100%;overflow-x:hidden;}"
            + "img,video{display:block;max-width:100%;height:auto;}</style></head><body>";
    private static final String PLAIN_END = "</body></html>";
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SIZE_ATTRIBUTE = Pattern.compile(
            "\\s(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern SIZE_STYLE = Pattern.compile("(?<![-\\w])(width|height)\\s*:\\s*[^;\"']*;?",
            Pattern.CASE_INSENSITIVE);

    /**
     * Told when a page loaded by loadHtmlTitleContent or loadTopicDetailHtmlContent is drawn.
     */
    public interface WebLoad {
        void finish();
    }

    /**
     * Loads the title and content into the page template, then tells webLoad (when not null)
     * once the web view shows the page.
     */
    public static void loadHtmlTitleContent(Activity activity, AgentWeb agentWeb, String htmlTitle,
                                            String htmlContent, WebLoad webLoad) {
        loadHtmlTitleContent(activity, agentWeb, htmlTitle, htmlContent);
        notifyWhenDrawn(agentWeb, webLoad);
    }

    /**
     * Loads the content of a topic into the page template, without a title, then tells webLoad
     * (when not null) once the web view shows it.
     */
    public static void loadTopicDetailHtmlContent(Activity activity, AgentWeb agentWeb, String htmlContent,
                                                  WebLoad webLoad) {
        loadHtmlTitleContent(activity, agentWeb, "", htmlContent, webLoad);
    }

    /**
     * Loads the content on its own, without the template's title line and margins; images and
     * videos are fitted to the width and open in the image viewer when tapped.
     */
    public static void loadHtmlContentNOLine(Activity activity, AgentWeb agentWeb, String htmlString) {
        String content = htmlString == null ? "" : htmlString;
        addAndroidInterface(agentWeb, activity, content);
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, PLAIN_HEAD + content + PLAIN_END,
                "text/html", "utf-8", null);
    }

    /**
     * Product rich text made to fit the page: the fixed sizes of its pictures (width and height
     * attributes and style values) are removed, so they take the page's width. Null gives "".
     */
    public static String formatProductHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        Matcher matcher = IMG_TAG.matcher(html);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String tag = SIZE_ATTRIBUTE.matcher(matcher.group()).replaceAll("");
            tag = SIZE_STYLE.matcher(tag).replaceAll("");
            matcher.appendReplacement(result, Matcher.quoteReplacement(tag));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * The root of a web address, scheme and host (with port), e.g. "https://a.example" for
     * "https://a.example/news/1.html"; the address itself when it has neither.
     */
    public static String getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getAuthority())) {
            return url;
        }
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    private static void notifyWhenDrawn(AgentWeb agentWeb, WebLoad webLoad) {
        if (webLoad == null) {
            return;
        }
        WebView webView = agentWeb.getWebCreator().getWebView();
        webView.postVisualStateCallback(0, new WebView.VisualStateCallback() {
            @Override
            public void onComplete(long requestId) {
                webLoad.finish();
            }
        });
    }
}

/*
 * Builds and fills AgentWeb web views that show rich-text HTML fragments, and turns HTML into
 * plain text. getAgentWeb creates the web view inside a parent layout. loadHtmlContent or
 * loadHtmlTitleContent then collect the fragment's img sources, register an AndroidInterface
 * holding them under the JavaScript name "android", and load the fragment wrapped between
 * HTML_HEAD, HTML_BODY_START and HTML_BODY_END. The interface is registered before loading because
 * the wrapper's last script binds each img click to window.android.openImage. formatHTMLTag works
 * on its own and strips markup while keeping line breaks.
 */
package com.garrario.module_base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_base.R;
import com.garrario.module_base.web.AndroidInterface;
import com.garrario.module_base.web.YunAgentWebSettingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebUtils {

    private static final String TAG=WebUtils.class.getSimpleName();
    /**
     * JavaScript name for the AndroidInterface object; the page scripts call it as window.android,
     * so both sides must use the same string.
     */
    private static final String ANDROID = "android";
    /**
     * The lazy [\s\S]*? matches across newlines and stops at the first closing tag, so two script
     * blocks are removed one by one rather than together with the text between them.
     */
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
    /**
     * Matches one tag from < to the next >; it is applied only after script and style blocks are
     * gone, so their contents are not left behind as text.
     */
    private static final String REGEX_HTML = "<[^>]+>"; // 定义HTML标签的正则表达式
    private static final String imgJavascript = "(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {" +
            "    objs[i].onclick=function()" +
            "      {" +
            "          window.android.openImage(this.src);" +
            "      }" +
            "  }" +
            "})()";
    /**
     * Opens the page and ends inside an open h1, so whatever is appended next becomes the title.
     * The head script sets the root font size to the screen's available width divided by 20,
     * making 1rem one twentieth of the screen, e.g. 18px on a 360px-wide screen, which is why
     * #html is 20rem wide.
     */
    private static final String HTML_HEAD = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "  <head>\n" +
            "    <meta charset=\"utf-8\">\n" +
            "    <meta name=\"viewport\" content=\"" +
            "width=device-width," +
            "initial-scale=1.0," +
            "maximum-scale=1.0," +
            "minimum-scale=1.0," +
            "user-scalable=no\">\n" +
            "    <title>云知鸟</title>\n" +
            "    <script>\n" +
            "      (()=>{\n" +
            "        const htmlWidth = window.screen.availWidth;\n" +
            "        const htmlDom=document.getElementsByTagName('html')[0];\n" +
            "        htmlDom.style.fontSize=htmlWidth/20+'px'\n" +
            "      }\n" +
            "      )\n" +
            "      ()\n" +
            "    </script>\n" +
            "    <style>\n" +
            "      h1{width:100%;text-align:center;font-size:1.28rem;color:#333333;font-weight:bold;line-height:1.6rem;margin:0.9067rem 0 0;padding:0 0.8rem;}\n" +
            "      #html{padding:0 0.8rem 0.8rem;margin-top: 1.067rem;font-size:0.96rem;color:#333333;line-height:1.6rem;text-align:justify;width:20rem;}\n" +
            "      #html img{display:block;margin:0.8rem auto;max-width:100%;height:auto;object-fit:contain;}\n" +
            "      #html video{display:block!important;margin:0.8rem auto!important;width:100%!important;object-fit:contain!important;height:10.35rem!important;background-color:#222222!important}\n" +
            "      #html *{margin:0;word-break:break-all;padding:0;box-sizing:border-box;white-space:pre-wrap;text-align:justify;tab-size:4;}\n" +
            "      html{width:100%;overflow-x:hidden;}\n" +
            "      body{width:100%}\n" +
            "      *{margin:0;padding:0;box-sizing:border-box}\n" +
            "      .ql-size-small{font-size:0.75em}\n" +
            "      .ql-size-large{font-size:1.5em}\n" +
            "      .ql-size-huge{font-size:2.5em}\n" +
            "    </style>\n" +
            "  </head>\n" +
            "  <body>\n" +
            "    <h1>";
    /**
     * Closes the h1 and opens the div#html that the CSS rules style; the body fragment goes
     * between this and HTML_BODY_END.
     */
    private static final String HTML_BODY_START="</h1>\n" +
            "    <div id='html'>";
    /**
     * Closes div#html, drops the h1 when its text is empty, and sizes each img from the src
     * segment before its last dot: for x.640*480.jpg on a 400px page the limit is
     * 400-1.6*400/20=368, so it is drawn 368 by 368*480/640=276. A src like photo.jpg yields NaN
     * and skips sizing. An inline placeholder with a grey background is shown until a separate
     * Image loads the real source, then the fixed size is cleared. The last script binds clicks.
     */
    private static final String HTML_BODY_END="</div>" +
            "    <script>\n" +
            "      (\n" +
            "        ()=>{\n" +
            "          let h1List=document.getElementsByTagName('h1');\n" +
            "          if(h1List.item(0).innerText=='') {\n" +
            "            h1List.item(0).remove()\n" +
            "          }\n" +
            "        }\n" +
            "            )();\n" +
            "      (\n" +
            "        ()=>{\n" +
            "          let list=Array.from(document.getElementsByTagName('img'));\n" +
            "          list.map(\n" +
            "              img=>{\n" +
            "              let htmlWidth=window.innerWidth||document.documentElement.clientWidth||document.body.clientWidth;\n" +
            "              htmlWidth=htmlWidth-1.6*htmlWidth/20;\n" +
            "              let size=img.src.split('.')[img.src.split('.').length-2];\n" +
            "              let height=Number(size.split('*')[size.split('*').length-1]);\n" +
            "              let width=Number(size.split('*')[size.split('*').length-2]);\n" +
            "              if(height>0&&width>0){\n" +
            "                if(width>htmlWidth){\n" +
            "                  img.style.height=htmlWidth*height/width+'px';\n" +
            "                  img.style.width=htmlWidth+'px'\n" +
            "                }else {\n" +
            "                  img.style.height=height+'px';img.style.width=width+'px'\n" +
            "                }\n" +
            "                img.style.backgroundColor='rgb(233,233,233)'\n" +
            "              }\n" +
            "              let image=new Image();\n" +
            "              image.src=img.src;\n" +
            "              img.src='data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAArIAAAFACAMAAAB3FW89AAAAzFBMVEUAAAD////s7Ozq6urp6enp6enq6uqtra2urq6vr6+wsLCxsbGysrKzs7O0tLS1tbW2tra3t7e4uLi5ubm6urq7u7u8vLy9vb2+vr6/v7/AwMDBwcHCwsLDw8PExMTFxcXGxsbHx8fIyMjJycnKysrLy8vMzMzNzc3Ozs7Pz8/Q0NDR0dHS0tLT09PU1NTV1dXW1tbX19fY2NjZ2dna2trb29vc3Nzd3d3e3t7f39/g4ODh4eHi4uLj4+Pk5OTl5eXm5ubn5+fo6Ojp6enrfIerAAAAB3RSTlMABhtsx8/ybsw/GQAAB2BJREFUeNrt3YtSE1cAgOFAAoFQiVWMtqZtgGS5CJZWNNrWNoH3f6fGUXPdzW03s3sm3/8AzJlzvjnsNVsqlXbKlf1HqfDtV8o7pUG7e+ZCobS3O9hjiVVIZndKZbOgkCqXKiZBIVUpOfNSWOdgJXOgsEJWyErISsgKWQlZCVkhKyErIStkJWQlZIWshKyErJCVkJWQFbISshKyQlZCVkJWyErISsgKWQlZCVkJWSErISshK2QlZCVkhayErISskJWQlZAVshKyErJCVkJWQlbISshKyApZCVkJWSErISshKyErZCVkJWSFrISshKyQlZCVkBWyErISskJWQlZCVshKyErIClkJWQlZIbvNPfz15+3VRVS8rm7vP1seZKfrvbuMCtx198EaITtet9Bgv/TGTovs2DHBH1EAdS0Ust/F3kZB9M5SIftV7F0USO8tFrJfuo+C6ZPVQvbx8d9wxEaXfeuF7ONdQGQdziI7uCAbktjowjaLbHf8/263V7gr9g+9D+PXjD8iu/Uz8PuIw01Bt7D+zWiMd8hu/Qxcj+7lF/afbv9qdOcW2a2fgYsQ7i6Njl4ukN36GRj9z+0FcY6ILLJBYEAWWWSRRdYokc0NQ0HuGyCLLLLIIossssgiiyyyyCKLLLLIIossssgiiyyyyCKLLLLIIosssqGSbTXqtWq1Vm+0kEU2ALKtenVYvYUssgUn2zmpTnTSQRbZIpNt16tT1dvIIltcsp0ZsQOzHWSRLSzZk2pMJ8giW1SyrWpsLWSRLSjZejzZOrLIFpNswia74W0WWWTXJttIIttAFtlCkq0nka0ji2whydaSyNaQRbaQZKuJIYssssgi68AAWadfTr+QdZELWWQzJOtWArKBkXXDFtnQyHosBtnAyHr4ENnQyHrEG9nAyGb6Is35T4MXdQ+PX54ii+zmyGb3umLn1eHwb7SRRXZjZLN6Kbz9dMz9D2fIIrs5spn89Eb7yeQd31Nkkd0g2fRNiZ1rFllk8yc7I3aeWWSRzZ1sjNg5ZpFFNm+ysWKTzSKLbM5kE8QmmkUW2XzJToh92jhcaBZZZHMlOyH2WSc6XWgWWWTzJDstNlpsFllkcyQ7Ifb513u9i8wii2x+ZOPELjSLLLK5kY0Xu8gsssjmRTZJ7AKzyCKbE9lksfPNIotsPmTniZ1rFllkMyfbaTZOXrw6TSF2nllkkc2YbPvFwbcHtX9ZX+wcs8gimy3Z32pT9waWu4OwvFlkkc2UbPNg/MmW4/baYhPNIotslmSbU09jxZpdTmySWWSRzZBsc+YJwhizy4pNMIssstmRbcY89Tpjdnmx02bPkUU2W7LN2Ce1p8wuvlaQaPYEWWQzJdtMeLtgwuxqYifNHiKLbJZkx8XWkq4btI9XEzswO7podoAsshmSHRf7Ijo/ijW7uthxs8fIIpsd2UmxUbzZdcSOmW0ii2xmZKfFRtHZhNkn7bXFDs02XORCNjOys2JjzK565jX2M57PawfHTbcSkM2MbJzYGbNna4v1iDeyGZNtJnw/adJsNRuxyCKbmmz8HjvPbBqxyCKblmyy2CSzqcQii2xKss25X1WMM5tOLLLIpiPbXPAd0POjjMUii2wqss2FX66dNvs87XuOyCKbguzrJb61PGk2tVhkkU1Bdhmxk2bTi0UW2fXJLid23GwGYpFFdm2yy4odmc1CLLLIrkv29ZzrsTNm64tdI4vsZskuv8d+/XmDVz+fRcgimx/ZVfbYbEMW2XXIrrjHIotszmRzFIsssmuQzVMsssiuTjZXscgiuzLZfMUii+yqZFsHuYpFFtlVyf6Yr1hkkV2V7GG+YpFFdlWyOYtFFtl1yeYkFllk1yRbi5BFNiiyR8giiyyyyG6Q7EEHWWTDIPv9rZhfkUU2DLKNb2RPkUU2DLLffnPzmWNZZAMhG7UbRwdHLzvIIhsK2ZxDFllkkUUWWWSRRRZZZJFFFllkkUUWWWSRRRZZZJFFFtkMyBolsjAgiyyyyCJrlMiG0MUQQ6+4g+wNB3mF7NbPwPVQQ7e4g+wOB/kW2a2fgbvRBtYv6hj7V8NBfkB262fg4+gw8aagZvs3ozH+h+zWz0B/dDAbXXZ7D0Ub30Ovezka4e0jsqbgXRRQ/1gvZB/7l+GIvbNcyA76FIzYy57VQvZL7wMRe+GwANmwDmc/WSlkv9cN4ajgb+uE7KjPb4ou9tYVWWQneuheFxnsjYMCZGN22vvbqyJyvXp7/9nqICtkJWQlZIWshKyErJCVkJWQFbISshKyQlZCVkJWyErISsgKWQlZCVkhKyErIStkJWQlZCVkhayErISskJWQlZAVshKyErJCVkJWQlbISshKyApZCVkJWSErISshK2QlZCVkhayErISshKyQlZCVkBWyErISskJWQlZCVshKyErIClkJWQlZISshKyErZCVkJWSFrISshKyQlcIhu28OFFL7pYpJUEhVSmWToJAql3b2zILCaW+nVNplVuGI3S0N2ilXnIMphDOvSnmwx/4PSwjMeky7CrAAAAAASUVORK5CYII=';\n" +
            "              image.onload=()=>{\n" +
            "                img.src=image.src;\n" +
            "                img.style.height='unset';\n" +
            "                img.style.width='unset';\n" +
            "                img.style.backgroundColor='unset'\n" +
            "              }\n" +
            "            }\n" +
            "          )\n" +
            "        }\n" +
            "      )\n" +
            "      ()\n" +
            "    </script>\n" +
            "    <script>\n" +
            "(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {" +
            "    objs[i].onclick=function()" +
            "      {" +
            "          window.android.openImage(this.src);" +
            "      }" +
            "  }" +
            "})()" +
            "    </script>\n" +
            "  </body>\n" +
            "</html>";

    /**
     * 声明JavaScriptInterface对象
     */
    public static void addAndroidInterface(AgentWeb agentWeb, Activity activity, String htmlString) {
        // Hands the interface the img paths found in htmlString; this only registers the object,
        // and the caller still has to load the page.
        AndroidInterface agentWebInterface = new AndroidInterface(agentWeb, activity).setImgList(getHtmlStringImgList(htmlString));
        agentWeb.getJsInterfaceHolder().addJavaObject(ANDROID, agentWebInterface);
    }

    /**
     * 格式化富文本内容
     */
    public static String formatHTMLTag(String targetString) {
        // Script and style blocks are dropped first, case-insensitively, so their code and CSS do
        // not survive as text once tags are stripped.
        targetString = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE).matcher(targetString).replaceAll("");
        targetString = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE).matcher(targetString).replaceAll("");
        // Line breaks become newlines before all tags are removed; only the exact forms <br/> and
        // </p> are matched, case-sensitively, so <br> or <BR/> just vanish with the other tags.
        targetString = targetString.replaceAll("<br\\/>", "\n");
        targetString = targetString.replaceAll("</p>", "\n");
        targetString = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE).matcher(targetString).replaceAll("");
        // &nbsp; is removed rather than turned into a space. &amp; is decoded after it, so
        // &amp;nbsp; comes out as literal &nbsp;.
        targetString = targetString.replaceAll("&nbsp;", "");
        targetString = targetString.replaceAll("&amp;", "&");
        // Runs of two or more line breaks with only whitespace between them collapse into one
        // \r\n, e.g. "a\n\n \nb" becomes "a\r\nb"; a single \n is left as it is.
        targetString = Pattern.compile("(\r?\n(\\s*\r?\n)+)").matcher(targetString).replaceAll("\r\n");
        return targetString;
    }

    /**
     * 获取agentWeb
     */
    public static AgentWeb getAgentWeb(Activity activity, ViewGroup parentView) {
        // The new WebView fills parentView. closeIndicator drops the progress indicator, the error
        // layout covers main-frame failures, and YunAgentWebSettingImpl supplies the settings. No
        // URL is given, so the view stays empty until a load method runs.
        AgentWeb agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(parentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebView(new WebView(activity))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setAgentWebWebSettings(new YunAgentWebSettingImpl())
                .createAgentWeb()
                .ready()
                .get();
        // Renders the web view without an offscreen layer.
        agentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE, null);
        return agentWeb;
    }

    /**
     * 获取htmlString
     */
    private static String getHtmlString(String htmlBody){
        // The title slot between HTML_HEAD and HTML_BODY_START stays empty, so the end script
        // removes the empty h1 and only the body shows.
        return HTML_HEAD +
                HTML_BODY_START +
                htmlBody +
                HTML_BODY_END;
    }

    /**
     * 获取富文本中的所有图片
     */
    public static List<LocalMedia> getHtmlStringImgList(String htmlString) {
        // Stays empty when no img tag matches; entries follow tag order in the text, and a
        // repeated source gives repeated entries.
        List<LocalMedia> list = new ArrayList<>();
        // Group 1 is the optional opening quote and group 2 the src value, which stops at a quote,
        // line break or >. The extension list ends in \b, so any src is accepted, not just those
        // with a listed extension.
        String imgHtml = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern htmlPattern = Pattern.compile(imgHtml, Pattern.CASE_INSENSITIVE);
        Matcher matcher = htmlPattern.matcher(htmlString);
        while (matcher.find()) {
            String img;
            // An unquoted value can run on into later attributes, e.g. src=a.png alt=x> gives
            // "a.png alt=x" in group 2, which the split cuts to "a.png".
            if (matcher.group(1) == null || matcher.group(1).trim().length() == 0) {
                // 无引号的src取第一个空白前的部分
                img = Objects.requireNonNull(matcher.group(2)).split("\\s+")[0];
            } else {
                // A quoted value already stops before the closing quote, so it is used whole and
                // may contain spaces.
                img = matcher.group(2);
            }
            // Only the path is set on each LocalMedia; every other field keeps its default.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(img);
            list.add(localMedia);
        }
        return list;
    }

    /**
     * 为富文本打包title和content
     */
    private static String getTitleContent(String title,String content){
        // The title is inserted raw inside the h1, so any markup in it renders as HTML; an empty
        // title is removed by the end script.
        return HTML_HEAD +
                title +
                HTML_BODY_START +
                content +
                HTML_BODY_END;
    }

    /**
     * 富文本加载内容
     */
    public static void loadHtmlContent( Activity activity, AgentWeb agentWeb,  String htmlString){
        // Registers the interface before loading, so window.android exists when the page's img
        // click handlers run.
        AndroidInterface agentWebInterface = new AndroidInterface(agentWeb, activity).setImgList(getHtmlStringImgList(htmlString));
        agentWeb.getJsInterfaceHolder().addJavaObject(ANDROID, agentWebInterface);
        // With a null base URL, relative src paths in the fragment have no page address to resolve
        // against; the wrapped page loads as UTF-8 text/html.
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, getHtmlString(htmlString), "text/html", "utf-8", null);
    }

    /**
     * 富文本加载标题和内容
     */
    public static void loadHtmlTitleContent( Activity activity, AgentWeb agentWeb, String htmlTitle,String htmlContent){
        // The image list comes only from htmlContent, so an img inside the title is left out of
        // it, though the page script still binds that image's click.
        AndroidInterface agentWebInterface = new AndroidInterface(agentWeb, activity).setImgList(getHtmlStringImgList(htmlContent));
        agentWeb.getJsInterfaceHolder().addJavaObject(ANDROID, agentWebInterface);
        // Unlike loadHtmlContent, the title fills the h1 slot through getTitleContent.
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, getTitleContent(htmlTitle,htmlContent), "text/html", "utf-8", null);
    }

}

package app.shop.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.BottomListDialog;
import app.dialog.ConfirmCancelDialog;
import app.dialog.ConfirmListener;
import app.dialog.FlagHolder;
import app.dialog.OnItemSelectListener;
import app.net.subscriber.SchedulerTransformer;
import app.shop.request.ShopRepository;
import app.web.bridge.JsBridge;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.util.pure.FileIconUtil;
import com.garrario.module_base.web.YunAgentWebSettingImpl;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

/**
 * Common helpers of the app screens: text and input checks, request params and schedulers, files
 * and cache, dialogs, web content and tab bars.
 */
public final class CommonUtils {

    /** Called when a page (web content) has finished loading. */
    public interface OnFinishListener {
        void finish();
    }

    /** A loading dialog shown by one screen and dismissed by the observer of its result. */
    public static Dialog sharedHelper;

    /** Time of the last click let through by isFastClick. */
    private static long lastClickTime;

    private CommonUtils() {
    }

    // ---- text and input ----

    public static String concatTwoStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concat(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /** input without its last -endOffset characters, from startIndex. */
    public static String substring(String input, int endOffset, int startIndex) {
        return input.substring(startIndex, input.length() + endOffset);
    }

    /** The trimmed text of the input. */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** True when the input holds nothing but spaces. */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(getTrimmedText(editText));
    }

    public static String extractDigits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    public static String stripNonAlphanumeric(String text) {
        return text.replaceAll("[^0-9A-Za-z]", "");
    }

    public static boolean isValidEmail(String email) {
        return RegexUtils.isEmail(email);
    }

    public static void underlineText(TextView textView) {
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void setTextLine(TextView textView) { underlineText(textView); }

    /** The plain text of an html fragment. */
    public static String htmlToText(String html) {
        return TextUtils.isEmpty(html) ? "" : Html.fromHtml(html).toString();
    }

    /** The images of an html body (its img tags, see HtmlPatterns), in order. */
    public static List<LocalMedia> extractImages(String html) {
        List<LocalMedia> images = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return images;
        }
        Matcher matcher = HtmlPatterns.imgTagPattern.matcher(html);
        while (matcher.find()) {
            String tag = matcher.group();
            int start = tag.indexOf("src=\"") + 5;
            LocalMedia media = new LocalMedia();
            media.setPath(tag.substring(start, tag.indexOf('"', start)));
            images.add(media);
        }
        return images;
    }

    /** "scheme://host[:port]" of the url. */
    public static String getHostUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    /** Icon of an attachment, by its file name or type. */
    public static int getFileIconRes(String fileName) {
        return FileIconUtil.getFileTypeToIcon(fileName);
    }

    // ---- clicks ----

    /** True when the last click let through was less than interval ms ago; else lets this one through. */
    public static boolean isFastClickWithInterval(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() { return isFastClickWithInterval(500L); }

    // ---- requests ----

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

    /** The request runs on the io pool and answers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> request) {
        return request.compose(new SchedulerTransformer());
    }

    public static <T> Flowable<T> applyDefaultOption(Flowable<T> request) { return applySchedulers(request); }

    public static HashMap newParamMap(ShopRepository repository, String key, String value) {
        Objects.requireNonNull(repository);
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static void putParams(HashMap map, String key1, String value1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getClientId() {
        return app.attrs.AppUtils.getClientId();
    }

    public static void navigateByJumpGuide(JumpGuideResponse response, NavPageBean navPageBean) {
        app.attrs.AppUtils.navigateByJumpGuide(response, navPageBean);
    }

    // ---- files ----

    public static boolean isFileExists(String filePath) {
        return FileUtils.isFileExists(filePath);
    }

    /** Deletes the file, or the directory with all it holds. */
    public static void deleteRecursively(File file) {
        FileUtils.delete(file);
    }

    /** Size of the app's internal and external cache, as text such as "1.50MB". */
    public static String getCacheSizeText(Context context) {
        long size = FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir());
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    // ---- views and lists ----

    public static View inflateView(ViewGroup parent, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    /** The item offset places before the end (1: the last). */
    public static Object getListItemBeforeEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }

    /** Once laid out, the last row's bottom margin is fitted to the screen (BottomMarginAdjuster). */
    public static void postToView(View view) {
        view.post(new BottomMarginAdjuster(view));
    }

    // ---- dialogs ----

    /**
     * A dialog with a title, a message and a confirm button, plus a cancel button when cancelText
     * is not empty (an empty text hides its button). listener runs on confirm; blockBack keeps the
     * back key from closing the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String content, String confirmText,
                                         String cancelText, int gravity, ConfirmListener listener, boolean blockBack) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ConfirmCancelDialog dialog = new ConfirmCancelDialog(context);
        dialog.title = title;
        dialog.content = content;
        dialog.confirmText = confirmText;
        dialog.cancelText = cancelText;
        dialog.setGravity(Gravity.CENTER);
        dialog.gravity2 = gravity;
        dialog.confirmListener = listener;
        dialog.setCanceledOnTouchOutside(false);
        dialog.keyListener = new FlagHolder(dialog, blockBack);
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmListener listener) { showConfirmDialog(context, title, content, confirmText, cancelText, Gravity.CENTER, listener, false); }
    public static void showTwoButtonDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmListener listener) { showConfirmDialog(context, title, content, confirmText, cancelText, listener); }
    public static void showDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmListener listener) { showConfirmDialog(context, title, content, confirmText, cancelText, listener); }
    public static void showTipDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmListener listener) { showConfirmDialog(context, title, content, confirmText, cancelText, listener); }
    public static void showTipsDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmListener listener) { showConfirmDialog(context, title, content, confirmText, cancelText, listener); }

    /** "Warm tips" with the message, confirm and cancel. */
    public static void showDefaultConfirm(Context context, String content, ConfirmListener listener) {
        showConfirmDialog(context, context.getString(R.string.warm_tips), content, context.getString(R.string.text_ensure), context.getString(R.string.text_cancel), listener);
    }

    /** "Warm tips" with the message and one confirm button; blockBack keeps the back key from closing it. */
    public static void showOkDialog(Context context, String content, ConfirmListener listener, boolean blockBack) {
        showConfirmDialog(context, context.getString(R.string.warm_tips), content, context.getString(R.string.text_ensure), "", Gravity.CENTER, listener, blockBack);
    }

    public static void showConfirmDialog(Context context, String content, ConfirmListener listener, boolean blockBack) { showOkDialog(context, content, listener, blockBack); }
    public static void showMessageDialog(Context context, String content, ConfirmListener listener, boolean blockBack) { showOkDialog(context, content, listener, blockBack); }
    public static void showPermissionHint(Context context, String content, ConfirmListener listener, boolean blockBack) { showOkDialog(context, content, listener, blockBack); }

    /** A bottom list of the items, with the title (hidden when empty) and a cancel row. */
    public static app.dialog.CustomDialog createListDialog(Context context, String title, List<String> items, OnItemSelectListener listener) {
        return showListDialog(context, title, context.getString(R.string.text_cancel), items, listener);
    }

    public static void showOptionPicker(Context context, String title, List<String> items, OnItemSelectListener listener) { createListDialog(context, title, items, listener); }
    public static void showListDialogWithCancel(Context context, List<String> items, OnItemSelectListener listener) { createListDialog(context, "", items, listener); }
    public static void showListDialog(Context context, List<String> items, OnItemSelectListener listener) { showListDialog(context, "", "", items, listener); }

    /** The bottom list; listener gets the tapped row once the list has closed. */
    private static app.dialog.CustomDialog showListDialog(Context context, String title, String cancelText, List<String> items, OnItemSelectListener listener) {
        BottomListDialog dialog = new BottomListDialog(context);
        dialog.titleText = title;
        dialog.titleView.setText(title);
        dialog.cancelText = cancelText;
        dialog.cancelView.setText(cancelText);
        dialog.listAdapter.setList(items);
        dialog.itemListener = listener;
        return dialog.show();
    }

    // ---- web content ----

    /**
     * The rich-text page: the root font is a twentieth of the screen width, so 20rem fill it; the
     * title goes into the h1 (HTML_BODY_START closes it).
     */
    private static final String HTML_HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"+"<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no\">"+"<title></title>"+
            "<script>(()=>{const htmlWidth = window.screen.availWidth;const htmlDom=document.getElementsByTagName('html')[0];htmlDom.style.fontSize=htmlWidth/20+'px'})()</script>"+
            "<style>h1{word-break:break-word;white-space:pre-wrap;width:100%;text-align:center;font-size:1.28rem;color: #333333;font-weight:bold;line-height:1.6rem;margin:0.9067rem 0 0;padding:0 0.8rem;}#html{padding:0 0.8rem 0.8rem;margin-top:1.067rem;font-size:0.96rem;color: #333333;line-height:1.6rem;text-align:justify;width:20rem;}"+
            "#html img{display:block;max-width:100%;height:auto;object-fit:contain;}"+
            "#html video{transform:unset!important;display:block!important;margin:0 auto !important;width:100%!important;object-fit:contain!important;background-color:#222222!important}"+
            "#html *{margin:0;word-break:break-word;padding:0;box-sizing:border-box;white-space:pre-wrap;text-align:justify;tab-size:4;}html{width:100%;overflow-x:hidden;}body{width:100%}*{margin:0;padding:0;box-sizing:border-box}"+
            ".ql-size-small{font-size:0.75em}.ql-size-large{font-size:1.5em}.ql-size-huge{font-size:2.5em}b{font-weight: bold;}[style*='font-weight'][style*='600']{font-weight: bold!important}#html ul,#html ol{margin: 0;padding: 0 0 0 1.5em}"+
            ".topicDetail{padding:0 1.76rem 0.8rem!important;}.topicDetail p{display:flex;flex-direction:column;}.topicDetail img{width:100vw!important;max-width: 100vw!important;height:unset!important;margin-left:-1.76rem!important;object-fit:cover!important;}"+
            ".yzn_good{display:flex;align-items:center;justify-content:center;flex-flow:column;margin-bottom:0.8rem!important;}.yzn_good+*{margin-top:3.4667rem!important;}.yzn_good img{width:100%!important;max-width:100%!important;margin:0!important;margin-top:2.48rem!important;width:10.667rem!important;height:10.667rem!important;object-fit:cover;white-space:unset;}.yzn_good>p:first-of-type{width:10.667rem;line-height:1.33rem;text-align:center!important;margin-top:0.8533rem!important;}.yzn_good>p:nth-of-type(2){font-size:0.96rem;line-height:0.9067rem;margin-top:0.56rem!important;text-align:center!important;}.yzn_good>a{width:5.33rem;height:1.8667rem;line-height:1.8667rem;color:#fff;text-align:center!important;background-color:#000000;margin-top:0.8rem!important;font-size:0.7467rem;text-decoration:unset;}"+
            "video::-webkit-media-controls-fullscreen-button {display:none;}"+
            "video::-webkit-media-controls-timeline {display:none;}"+
            "video::-webkit-media-controls-current-time-display{display:none;}"+
            "video::-webkit-media-controls-time-remaining-display {display:none;}"+
            "video::-webkit-media-controls-mute-button {display:none;}"+
            "video::-webkit-media-controls-toggle-closed-captions-button {display:none;}"+
            "video::-webkit-media-controls-volume-slider {display:none;}"+
            "#html.liveDetail{padding:0 0.64rem 0.8rem;margin-top:0.5333rem;font-size:0.8533rem;color:#333333;line-height:1.4476rem;}"+
            "</style></head><body><h1>";

    /** Between the title and the content. */
    private static final String HTML_BODY_START = "</h1><div id='html'>";

    /**
     * After the content: an empty title line is removed; each picture is sized from the
     * "&fileMeta=W*H" end of its address (fitted to the width), shows a grey placeholder until it
     * has loaded and opens the preview through window.android.openImage when tapped.
     */
    private static final String HTML_BODY_END = "</div>"
            + "<script>(()=>{let h1List=document.getElementsByTagName('h1');if(h1List.item(0).innerText=='')h1List.item(0).remove()})();"
            + "(()=>{let list=Array.from(document.getElementsByTagName('img'));list.map(img=>{let htmlWidth=window.screen.availWidth;htmlWidth=htmlWidth-1.6*htmlWidth/20;let size;try{size=img.src.split('&fileMeta=')[img.src.split('&fileMeta=').length - 1]||0*0;size=size.split('#')[0]}catch(error){size=0*0}let height=Number(size.split('*')[1]);let width=Number(size.split('*')[0]);if(height>0&width>0){if(width>htmlWidth){img.style.height=htmlWidth*height/width+'px';img.style.width=htmlWidth+'px'}else{img.style.height=height+'px';img.style.width=width+'px'}img.style.backgroundColor='rgb(233,233,233)'};let previousSibling=img.parentNode.previousSibling;let nextSibling=img.parentNode.nextSibling;if(previousSibling&&previousSibling.innerText&&previousSibling.innerText.replace(/\\s+/g,\"\")){img.style.marginTop='0.8rem'};if(nextSibling && nextSibling.innerText&&nextSibling.innerText.replace(/\\s+/g,\"\")){img.style.marginBottom='0.8rem'};if(img.previousSibling&&(img.previousSibling.nodeName=='IMG'||img.previousSibling.localName=='img')){img.style.marginTop='0'};if(img.nextSibling&&(img.nextSibling.nodeName=='IMG'||img.nextSibling.localName=='img')){img.style.marginBottom='0'};img.style.marginLeft='auto';img.style.marginRight='auto';let image=new Image();image.src=img.src;img.src='data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAArIAAAFACAMAAAB3FW89AAAAzFBMVEUAAAD////s7Ozq6urp6enp6enq6uqtra2urq6vr6+wsLCxsbGysrKzs7O0tLS1tbW2tra3t7e4uLi5ubm6urq7u7u8vLy9vb2+vr6/v7/AwMDBwcHCwsLDw8PExMTFxcXGxsbHx8fIyMjJycnKysrLy8vMzMzNzc3Ozs7Pz8/Q0NDR0dHS0tLT09PU1NTV1dXW1tbX19fY2NjZ2dna2trb29vc3Nzd3d3e3t7f39/g4ODh4eHi4uLj4+Pk5OTl5eXm5ubn5+fo6Ojp6enrfIerAAAAB3RSTlMABhtsx8/ybsw/GQAAB2BJREFUeNrt3YtSE1cAgOFAAoFQiVWMtqZtgGS5CJZWNNrWNoH3f6fGUXPdzW03s3sm3/8AzJlzvjnsNVsqlXbKlf1HqfDtV8o7pUG7e+ZCobS3O9hjiVVIZndKZbOgkCqXKiZBIVUpOfNSWOdgJXOgsEJWyErISsgKWQlZCVkhKyErIStkJWQlZIWshKyErJCVkJWQFbISshKyQlZCVkJWyErISsgKWQlZCVkJWSErISshK2QlZCVkhayErISskJWQlZAVshKyErJCVkJWQlbISshKyApZCVkJWSErISshKyErZCVkJWSFrISshKyQlZCVkBWyErISskJWQlZCVshKyErIClkJWQlZIbvNPfz15+3VRVS8rm7vP1seZKfrvbuMCtx198EaITtet9Bgv/TGTovs2DHBH1EAdS0Ust/F3kZB9M5SIftV7F0USO8tFrJfuo+C6ZPVQvbx8d9wxEaXfeuF7ONdQGQdziI7uCAbktjowjaLbHf8/263V7gr9g+9D+PXjD8iu/Uz8PuIw01Bt7D+zWiMd8hu/Qxcj+7lF/afbv9qdOcW2a2fgYsQ7i6Njl4ukN36GRj9z+0FcY6ILLJBYEAWWWSRRdYokc0NQ0HuGyCLLLLIIossssgiiyyyyCKLLLLIIossssgiiyyyyCKLLLLIIosssqGSbTXqtWq1Vm+0kEU2ALKtenVYvYUssgUn2zmpTnTSQRbZIpNt16tT1dvIIltcsp0ZsQOzHWSRLSzZk2pMJ8giW1SyrWpsLWSRLSjZejzZOrLIFpNswia74W0WWWTXJttIIttAFtlCkq0nka0ji2whydaSyNaQRbaQZKuJIYssssgi68AAWadfTr+QdZELWWQzJOtWArKBkXXDFtnQyHosBtnAyHr4ENnQyHrEG9nAyGb6Is35T4MXdQ+PX54ii+zmyGb3umLn1eHwb7SRRXZjZLN6Kbz9dMz9D2fIIrs5spn89Eb7yeQd31Nkkd0g2fRNiZ1rFllk8yc7I3aeWWSRzZ1sjNg5ZpFFNm+ysWKTzSKLbM5kE8QmmkUW2XzJToh92jhcaBZZZHMlOyH2WSc6XWgWWWTzJDstNlpsFllkcyQ7Ifb513u9i8wii2x+ZOPELjSLLLK5kY0Xu8gsssjmRTZJ7AKzyCKbE9lksfPNIotsPmTniZ1rFllkMyfbaTZOXrw6TSF2nllkkc2YbPvFwbcHtX9ZX+wcs8gimy3Z32pT9waWu4OwvFlkkc2UbPNg/MmW4/baYhPNIotslmSbU09jxZpdTmySWWSRzZBsc+YJwhizy4pNMIssstmRbcY89Tpjdnmx02bPkUU2W7LN2Ce1p8wuvlaQaPYEWWQzJdtMeLtgwuxqYifNHiKLbJZkx8XWkq4btI9XEzswO7podoAsshmSHRf7Ijo/ijW7uthxs8fIIpsd2UmxUbzZdcSOmW0ii2xmZKfFRtHZhNkn7bXFDs02XORCNjOys2JjzK565jX2M57PawfHTbcSkM2MbJzYGbNna4v1iDeyGZNtJnw/adJsNRuxyCKbmmz8HjvPbBqxyCKblmyy2CSzqcQii2xKss25X1WMM5tOLLLIpiPbXPAd0POjjMUii2wqss2FX66dNvs87XuOyCKbguzrJb61PGk2tVhkkU1Bdhmxk2bTi0UW2fXJLid23GwGYpFFdm2yy4odmc1CLLLIrkv29ZzrsTNm64tdI4vsZskuv8d+/XmDVz+fRcgimx/ZVfbYbEMW2XXIrrjHIotszmRzFIsssmuQzVMsssiuTjZXscgiuzLZfMUii+yqZFsHuYpFFtlVyf6Yr1hkkV2V7GG+YpFFdlWyOYtFFtl1yeYkFllk1yRbi5BFNiiyR8giiyyyyG6Q7EEHWWTDIPv9rZhfkUU2DLKNb2RPkUU2DLLffnPzmWNZZAMhG7UbRwdHLzvIIhsK2ZxDFllkkUUWWWSRRRZZZJFFFllkkUUWWWSRRRZZZJFFFtkMyBolsjAgiyyyyCJrlMiG0MUQQ6+4g+wNB3mF7NbPwPVQQ7e4g+wOB/kW2a2fgbvRBtYv6hj7V8NBfkB262fg4+gw8aagZvs3ozH+h+zWz0B/dDAbXXZ7D0Ub30Ovezka4e0jsqbgXRRQ/1gvZB/7l+GIvbNcyA76FIzYy57VQvZL7wMRe+GwANmwDmc/WSlkv9cN4ajgb+uE7KjPb4ou9tYVWWQneuheFxnsjYMCZGN22vvbqyJyvXp7/9nqICtkJWQlZIWshKyErJCVkJWQFbISshKyQlZCVkJWyErISsgKWQlZCVkhKyErIStkJWQlZCVkhayErISskJWQlZAVshKyErJCVkJWQlbISshKyApZCVkJWSErISshK2QlZCVkhayErISshKyQlZCVkBWyErISskJWQlZCVshKyErIClkJWQlZISshKyErZCVkJWSFrISshKyQlcIhu28OFFL7pYpJUEhVSmWToJAql3b2zILCaW+nVNplVuGI3S0N2ilXnIMphDOvSnmwx/4PSwjMeky7CrAAAAAASUVORK5CYII=';img.onclick=()=>{window.android.openImage(img.src)};image.onload=()=>{img.src=image.src;img.style.height='unset';img.style.width='unset';img.style.backgroundColor='unset'}})})()</script>"
            + "</body>"
            + "</html>";

    /**
     * A web view without a progress line filling the parent (the app's rich-text settings, the
     * error page when a page fails), put into the parent and returned.
     */
    public static AgentWeb createAgentWeb(Activity activity, ViewGroup parent) {
        AgentWeb agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebView(new WebView(activity))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setAgentWebWebSettings(new YunAgentWebSettingImpl())
                .createAgentWeb()
                .ready()
                .get();
        agentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE, null);
        return agentWeb;
    }

    /**
     * Loads the page, built by the caller around content; the pictures of content are handed to
     * the page's "android" object, so a tapped one opens in the preview.
     */
    public static void loadHtmlContent(AgentWeb agentWeb, Activity activity, String content, String page) {
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, activity).setImgList(extractImages(content)));
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /** The html in the rich-text page, without a title. */
    public static void loadNoteDetail(Activity activity, AgentWeb agentWeb, String html) {
        loadHtmlContent(agentWeb, activity, html, HTML_HEAD + HTML_BODY_START + html + HTML_BODY_END);
    }

    /**
     * The title (none when empty) and the content in the rich-text page; listener (may be null)
     * is told when the page has loaded, and a tapped link opens the goods detail
     * (CallbackWebViewClient).
     */
    public static void loadTitledHtml(Activity activity, AgentWeb agentWeb, String title, String content, OnFinishListener listener) {
        agentWeb.getWebCreator().getWebView().setWebViewClient(new CallbackWebViewClient(listener));
        loadHtmlContent(agentWeb, activity, content, HTML_HEAD + TextUtils.htmlEncode(String.valueOf(title)) + HTML_BODY_START + content + HTML_BODY_END);
    }

    /**
     * Opens the detail of the goods a link in a page points at: the in-app link's resourcesId
     * (see NavPageBean.dealUrl), in the current shop.
     */
    public static void openGoodsDetail(String url) {
        NavPageBean navPageBean = NavPageBean.dealUrl(url);
        ShopParam shopParam = ShopParamHelper.loadShopParam();
        shopParam.setId(navPageBean.getResourcesId());
        app.attrs.AppUtils.navigateWithShopParam("/shop/details", shopParam);
    }

    // ---- tab bars ----

    /**
     * A fixed-mode tab bar with a black indicator as wide as the tab's text. selectedBold bolds
     * the selected tab only; false bolds the unselected tabs only.
     */
    public static void setupIndicatorTabSegment(com.xuexiang.xui.widget.tabbar.TabSegment tabSegment, boolean selectedBold) {
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorDrawable(androidx.core.content.ContextCompat.getDrawable(com.blankj.utilcode.util.Utils.getApp(), R.drawable.bg_black_line));
        tabSegment.setIndicatorWidthAdjustContent(true);
        tabSegment.setTypefaceProvider(new TabStyleInverted(selectedBold));
        tabSegment.setMode(com.xuexiang.xui.widget.tabbar.TabSegment.MODE_FIXED);
    }

    /**
     * A scrollable tab bar without indicator: padding (dp) between the tabs and at both ends, only
     * the selected tab bold when selectedBold. hasIndicator is not read: callers that want an
     * indicator set it afterwards.
     */
    public static void initTabSegmentStyle(com.xuexiang.xui.widget.tabbar.TabSegment tabSegment, int padding, boolean hasIndicator, boolean selectedBold) {
        int space = ConvertUtils.dp2px(padding);
        tabSegment.setHasIndicator(false);
        tabSegment.setTypefaceProvider(new TabStyleSelected(selectedBold));
        tabSegment.setMode(com.xuexiang.xui.widget.tabbar.TabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(space);
        tabSegment.setPadding(space, 0, space, 0);
    }

    public static void setupTabSegment(com.xuexiang.xui.widget.tabbar.TabSegment tabSegment, int padding, boolean hasIndicator, boolean selectedBold) { initTabSegmentStyle(tabSegment, padding, hasIndicator, selectedBold); }
}

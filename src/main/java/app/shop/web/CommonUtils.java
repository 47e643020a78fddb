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
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.BottomListDialog;
import app.dialog.ConfirmCancelDialog;
import app.dialog.ConfirmListener;
import app.dialog.FlagHolder;
import app.dialog.OnItemSelectListener;
import app.net.subscriber.SchedulerTransformer;
import app.shop.request.ShopRepository;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.util.pure.FileIconUtil;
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
    public static void createListDialog(Context context, String title, List<String> items, OnItemSelectListener listener) {
        showListDialog(context, title, context.getString(R.string.text_cancel), items, listener);
    }

    public static void showOptionPicker(Context context, String title, List<String> items, OnItemSelectListener listener) { createListDialog(context, title, items, listener); }
    public static void showListDialogWithCancel(Context context, List<String> items, OnItemSelectListener listener) { createListDialog(context, "", items, listener); }
    public static void showListDialog(Context context, List<String> items, OnItemSelectListener listener) { showListDialog(context, "", "", items, listener); }

    /** The bottom list; listener gets the tapped row once the list has closed. */
    private static void showListDialog(Context context, String title, String cancelText, List<String> items, OnItemSelectListener listener) {
        BottomListDialog dialog = new BottomListDialog(context);
        dialog.titleText = title;
        dialog.titleView.setText(title);
        dialog.cancelText = cancelText;
        dialog.cancelView.setText(cancelText);
        dialog.listAdapter.setList(items);
        dialog.itemListener = listener;
        dialog.show();
    }
}

/*
 * Groups stateless static helpers that callers use in place of inline expressions: string and
 * StringBuilder assembly, small integer and float formulas, map, Bundle and Intent construction,
 * SharedPreferences writes, an OkHttp form POST and its Call, RxJava scheduler composition, and
 * error forwarding to logging, toast and callback APIs. No fields are shared, so each method
 * depends only on its arguments and on the singletons it reads, such as HttpManager and
 * RongIMClient. Many builder helpers mutate the StringBuilder passed in and return its full
 * contents, so text the caller appended earlier appears in the result. The block at the end only
 * forwards alternate names to the methods above.
 */
package app.util;

import app.common.JsonUtils;
import app.http.HttpManager;
import app.net.subscriber.SchedulerTransformer;
import app.shop.request.ShopRepository;
import app.ui.widget.ViewBackgroundHelper;
import app.viewmodel.UserViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.ui.dialog.TagTestInputDialog;
import cn.rongcloud.im.ui.dialog.UltraGroupNotifyTestInputDialog;
import cn.rongcloud.im.utils.ToastUtils;
import cn.rongcloud.rtc.center.config.RCConfigField;
import cn.rongcloud.rtc.utils.FinLog;

import com.alibaba.fastjson.asm.Label;
import com.alibaba.fastjson.asm.MethodVisitor;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.amap.api.services.core.AMapException;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hms.support.log.HMSLog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.tools.DateUtils;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.umeng.commonsdk.debug.UMLogUtils;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import com.garrario.module_base.entity.BaseStyleBean;
import com.xuexiang.xui.widget.picker.RulerView;
import com.xuexiang.xui.widget.picker.widget.adapter.NumericWheelAdapter;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import io.reactivex.Flowable;

import io.rong.calllib.RongCallCommon;
import io.rong.common.rlog.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.ToIntFunction;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class AppUtils {
    //检测文件是否存在
    public static boolean fileExists(String filePath) {
        // File.exists() is true for directories as well as regular files, and false when the path
        // is missing or cannot be checked; a null filePath makes the File constructor throw
        // NullPointerException.
        File file = new File(filePath);
        return file.exists();
    }

    public static String concatStringInt(String prefix, int value) {
        // Concatenation renders value in decimal, so ("id", -5) gives "id-5"; a null prefix
        // becomes the text "null".
        return prefix + value;
    }

    public static int scaleInt(int value, int scale, int divisor, int offset) {
        // Multiplies before dividing, so the integer division truncates only once: (7, 3, 2, 1)
        // gives 21 / 2 = 10, plus 1 = 11. The product value * scale is int arithmetic and wraps on
        // overflow, and a divisor of 0 throws ArithmeticException.
        return value * scale / divisor + offset;
    }

    /**
     * The list receives the given component, but the caller gets a new SurfaceConfig built from
     * bound and anchor, not the one that was added.
     */
    public static SurfaceConfig createAndAddToList(List list, SurfaceConfig component, SurfaceConfig.ConfigType bound, SurfaceConfig.ConfigSize anchor) {
        list.add(component);
        return SurfaceConfig.create(bound, anchor);
    }

    public static StringBuilder charToStringBuilder(char ch) {
        return new StringBuilder().append(ch);
    }

    /**
     * position is stored in fixedOffsets and the returned SurfaceCombination is a fresh instance,
     * not the stored one.
     */
    public static SurfaceCombination addComponentAndConsumeFixedPosition(List list, SurfaceConfig component, ArrayList fixedOffsets, SurfaceCombination position) {
        list.add(component);
        fixedOffsets.add(position);
        return new SurfaceCombination();
    }

    public static StringBuilder updateUnreadAndResetBuilder(MethodVisitor observer, int totalCount, String quickTag, String unreadTag, String selectedTag) {
        // The returned builder is new and empty, independent of the instruction just visited, so
        // nothing from the visit appears in it.
        observer.visitMethodInsn(totalCount, quickTag, unreadTag, selectedTag);
        return new StringBuilder();
    }

    public static MutableLiveData createLiveData(UserViewModel viewModel) {
        // Fails fast with NullPointerException when viewModel is null; otherwise the returned
        // LiveData holds no value until a caller sets or posts one.
        Objects.requireNonNull(viewModel);
        return new MutableLiveData<>();
    }

    public static StringBuilder stringToStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static AMapException logJsonExceptionAndCreateAMapException(JSONException cause, String tag, String logMessage, String exceptionMessage) {
        // Logs at error level with the cause's stack trace, then returns the new exception without
        // throwing it, so the caller decides whether to throw; only exceptionMessage is passed to
        // the AMapException constructor.
        Log.e(tag, logMessage, cause);
        return new AMapException(exceptionMessage);
    }

    public static StringBuilder appendStringIntString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * A form POST to url with each entry of params as a field (values by toString()).
     */
    public static Request buildRequestWithParams(String url, LinkedHashMap params) {
        // Fields are added in the map's iteration order, which for a LinkedHashMap is insertion
        // order; String.valueOf turns a null key or value into the text "null" instead of failing.
        FormBody.Builder form = new FormBody.Builder();
        for (Object entry : params.entrySet()) {
            form.add(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
        }
        // An empty params map still yields a POST with an empty form body. The url must parse as
        // an http or https URL, or Request.Builder.url throws IllegalArgumentException.
        return new Request.Builder().url(url).post(form.build()).build();
    }

    public static StringBuilder appendStringIntStringIntString(String part1, int value1, String part2, int value2, String part3) {
        return new StringBuilder().append(part1).append(value1).append(part2).append(value2).append(part3);
    }

    public static Call bindRequestToObserver(Request request) {
        // newCall only wraps the request for the client held by HttpManager; nothing is sent until
        // the caller executes or enqueues the returned Call, and an OkHttp Call can run only once.
        return HttpManager.getInstance().getHttpClient().newCall(request);
    }

    public static StringBuilder appendStringLongString(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static <T> Flowable<T> applySchedulers(Flowable<T> observable) {
        // compose applies the transformer once, when the chain is assembled; which schedulers are
        // used is decided by SchedulerTransformer, not here.
        return observable.compose(new SchedulerTransformer());
    }

    public static StringBuilder initBuilderWithUrlAndAppend(String url, String suffix) {
        // Starts from the contents of url and then appends suffix; a null url makes the
        // StringBuilder constructor throw NullPointerException.
        return new StringBuilder(url).append(suffix);
    }

    public static float linearTransformFloat(float input, float offset, float scaleFactor, float accumulated) {
        // Worked value: (10, 2, 4, 1) gives (10 - 2) / 4 + 1 = 3.0. Float division by zero does
        // not throw; it yields Infinity or NaN.
        return (input - offset) / scaleFactor + accumulated;
    }

    public static StringBuilder createStringBuilderConcat(String appKey, String imeiAndAndroidId) {
        return new StringBuilder().append(appKey).append(imeiAndAndroidId);
    }

    public static Object appendPairAndGet(StringBuilder builder, String keyLabel, String valueLabel, Map.Entry param) {
        // Both labels are appended back to back with nothing between them; the entry's value is
        // returned instead of appended, so the caller formats or appends it.
        builder.append(keyLabel);
        builder.append(valueLabel);
        return param.getValue();
    }

    public static StringBuilder appendThreeStrings(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3);
    }

    public static Object getLastButX(List list, int offset) {
        // The index is size + offset, so offset must be negative: with 5 elements, -1 reads index
        // 4, the last one; 0, or any value below -size, throws IndexOutOfBoundsException.
        return list.get(list.size() + offset);
    }

    public static StringBuilder appendFiveStrings(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static Object getSizeMinusX(List list, int offset) {
        // The index is size - offset, so offset 1 returns the last element and offset size returns
        // the first; 0, or a value above size, throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static int appendBuilderAndComputeHash(StringBuilder builder, String prefix, String suffix, ToIntFunction<String> encryptor) {
        builder.append(prefix);
        builder.append(suffix);
        // The function sees the builder's whole contents, including anything appended before this
        // call: a builder holding "a", given "b" and "c", passes "abc".
        return encryptor.applyAsInt(builder.toString());
    }

    public static String appendContextAndPackage(Context context, StringBuilder builder, String suffix) {
        // The package name comes from the Context, so the same call yields different text in
        // different apps; the builder keeps the appended text after the call returns.
        builder.append(context.getPackageName());
        builder.append(suffix);
        return builder.toString();
    }

    public static HashMap buildHashMapWithKeyValue(ShopRepository repository, String key, String value) {
        // Throws NullPointerException for a null repository before the map is created; the map's
        // contents depend on key and value alone.
        Objects.requireNonNull(repository);
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String getEditTextContent(EditText editText) {
        // trim() strips leading and trailing characters up to U+0020, so "  ab " becomes "ab".
        return editText.getText().toString().trim();
    }

    public static HashMap createHashMapWithKeyValue(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String appendRecyclerPositionToBuilder(RecyclerView recyclerView, StringBuilder builder) {
        // Each part is rendered with toString(), so a RecyclerView with no adapter or layout
        // manager appends the text "null" for that part; the leading space separates the text from
        // what the builder already holds.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static HashMap buildHashMapWithTwoKeyValues(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap<>();
        map.put(key1, value1);
        // When key1 equals key2, the second put replaces the first, leaving one entry that holds
        // value2.
        map.put(key2, value2);
        return map;
    }

    public static String getEtTagIdText(TagTestInputDialog dialog) {
        // The text is not trimmed, unlike getEditTextContent, so surrounding spaces stay in the
        // id.
        return dialog.getEtTagId().getText().toString();
    }

    public static LinkedHashMap buildLinkedHashMapWithParams(Request request, String key1, String value1, String key2, String value2) {
        // Only checks request for null. The LinkedHashMap keeps key1 before key2, and that order
        // carries into buildRequestWithParams, whose form fields follow iteration order.
        Objects.requireNonNull(request);
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static String getEtTagNameText(UltraGroupNotifyTestInputDialog dialog) {
        return dialog.getEtTagName().getText().toString();
    }

    public static void setWheelAdapter(int minValue, int maxValue, WheelView wheelView) {
        // Builds a fresh adapter from the two bounds on each call, replacing whatever adapter the
        // wheel had.
        wheelView.setAdapter(new NumericWheelAdapter(minValue, maxValue));
    }

    public static String getEtTargetIdText(UltraGroupNotifyTestInputDialog dialog) {
        return dialog.getEtTargetId().getText().toString();
    }

    public static void appendHexAndString(int combinedValue, StringBuilder builder, String suffix) {
        // Integer.toHexString treats the int as unsigned, with lowercase digits and no leading
        // zeros: 255 gives "ff", and -1 gives "ffffffff".
        builder.append(Integer.toHexString(combinedValue));
        builder.append(suffix);
    }

    public static String appendClassNameToBuilder(Class clazz, StringBuilder builder) {
        // getName() gives the binary name, so a nested class appears as Outer$Inner and an int
        // array as "[I".
        builder.append(clazz.getName());
        return builder.toString();
    }

    public static void putLongAndApply(SharedPreferences sharedPreferences, String key, long value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure, unlike commit().
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static float computeWeightedSum(float weight1, float weight2, float weight3, float weight4) {
        // Computes (weight3 - weight1 * weight2) / weight4: (2, 3, 10, 2) gives (10 - 6) / 2 =
        // 2.0. A weight4 of 0 yields Infinity or NaN instead of throwing.
        return (weight3 - weight1 * weight2) / weight4;
    }

    public static void putStringAndApply(SharedPreferences sharedPreferences, String key, String value) {
        // Uses the same apply() timing as putLongAndApply; a null value removes the key.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String appendFormattedClassName(Class clazz, StringBuilder builder, String separator, String classNameSuffix) {
        // The simple name appears twice, before and after separator, with classNameSuffix after
        // the second: for String with "/" and "Impl" the added text is "String/StringImpl".
        // Anonymous classes have an empty simple name.
        builder.append(clazz.getSimpleName());
        builder.append(separator);
        builder.append(clazz.getSimpleName()).append(classNameSuffix);
        return builder.toString();
    }

    public static void setLabelFromResource(View view, int resId, WheelView wheelView) {
        // The string is resolved through the view's context, so it follows that context's locale
        // and configuration.
        wheelView.setLabel(view.getContext().getString(resId));
    }

    public static String appendStringToBuilder(Exception exception, StringBuilder builder) {
        // getMessage() can be null, in which case the text "null" is appended.
        builder.append(exception.getMessage());
        return builder.toString();
    }

    public static void appendConfigValue(RCConfigField field, StringBuilder builder, String separator) {
        builder.append(field.getValue());
        builder.append(separator);
    }

    public static long getCurrentTimeMillis() {
        // Date.getTime() gives milliseconds since the Unix epoch, the same value
        // System.currentTimeMillis() returns at that instant.
        return new Date().getTime();
    }

    public static String substringWithOffset(String input, int endOffset, int startIndex) {
        // The end index is length + endOffset, so endOffset is zero or negative: "abcdef" with
        // endOffset -2 and startIndex 1 takes indexes 1 to 3, giving "bcd". An end below
        // startIndex or beyond the length throws StringIndexOutOfBoundsException.
        return input.substring(startIndex, input.length() + endOffset);
    }

    public static void fillDebugInfoWithResources(MethodVisitor debugInfo, Label userDetailObserver, ToIntFunction<String> encryptor, String idString, int strategy) {
        // The label is visited first, so it marks the position of the variable instruction that
        // follows; strategy is passed as that instruction's opcode and the variable index comes
        // from applying the function to idString.
        debugInfo.visitLabel(userDetailObserver);
        debugInfo.visitVarInsn(strategy, encryptor.applyAsInt(idString));
    }

    public static String appendStringIntToBuilder(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static void setOnClickListenerForTextView(PictureSelectorActivity activity, String mode, TextView textView) {
        // onAudioOnClick is an inner class of PictureSelectorActivity, so the listener holds a
        // reference to activity as long as textView keeps it; each call replaces the previous
        // listener.
        textView.setOnClickListener(activity.new onAudioOnClick(mode));
    }

    public static String concatStringIntStringInt(String prefix, int value, String separator, int value2) {
        return prefix + value + separator + value2;
    }

    public static void populateCacheRecord(CacheRecord record, String userId, String url, BaseResponse response) {
        record.setUserid(userId);
        record.setRequest(url);
        // The response is stored as JSON text, so the record keeps a string and not the object.
        record.setResponse(JsonUtils.toJson(response));
        // The timestamp is the time of this call in epoch milliseconds, not the time the response
        // arrived.
        record.setTimestamp(new Date().getTime());
    }

    public static char readByte(int header, int channelId, int length, JSONLexerBase reader) {
        // The three ints are summed into one index: (2, 3, 4) reads the character at 9. The sum is
        // int arithmetic and can wrap on overflow.
        return reader.charAt(header + channelId + length);
    }

    public static String concatStringAndLong(String prefix, long value) {
        return prefix + value;
    }

    public static void changeTextColor(BaseStyleBean data, BaseViewHolder holder, int widgetIndex) {
        // widgetIndex is the view id the holder looks up; ViewBackgroundHelper converts the
        // style's font color string into a color int before it is set.
        holder.setTextColor(widgetIndex, ViewBackgroundHelper.parseColor(data.getFontColor()));
    }

    public static float computeLinearEquation(float slope, float xVal, float yIntercept, float scale) {
        // Computes (slope - xVal) * yIntercept + scale: (5, 2, 3, 1) gives 3 * 3 + 1 = 10.0.
        return (slope - xVal) * yIntercept + scale;
    }

    public static String concatStringWithColor(String color, Uri uri) {
        // The Uri is appended through its toString(), and a null uri appends "null".
        return color + uri;
    }

    public static void prepareBundleMessageLog(RongCallCommon.CallDisconnectedReason reason, Bundle bundle, String str, Message message, Bundle data) {
        // The int goes into bundle while message receives data; the reason reaches the message
        // only when the caller passes the same Bundle for both.
        bundle.putInt(str, reason.getValue());
        message.setData(data);
    }

    public static Paint setStyleAndReturnPaint(Paint paint, Paint.Style style) {
        paint.setStyle(style);
        return new Paint();
    }

    public static String concatString(String str, Fragment fragment, String str1) {
        return str + fragment + str1;
    }

    public static void notifyError(IRongCoreEnum.CoreErrorCode errorCode, RongIMClient.OperationCallback callback) {
        // Converts between the two error enums through their int value; notifyFailure does the
        // same for a ResultCallback.
        callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
    }

    public static void logRLogError(String message, Exception exception, String tag) {
        // Concatenation uses the exception's toString(), which is its class name and message, not
        // its stack trace.
        RLog.e(tag, message + exception);
    }

    public static String concatClassWithString(String className, Class clazz) {
        return className + clazz;
    }

    public static void notifyFailure(IRongCoreEnum.CoreErrorCode errorCode, RongIMClient.ResultCallback callback) {
        callback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
    }

    public static void logFinLogMessage(String prefix, String message, String tag) {
        FinLog.d(tag, prefix + message);
    }

    public static float applyDimension(RulerView rulerView, int unit, float value) {
        // With unit TypedValue.COMPLEX_UNIT_DIP and value 10 on a screen of density 2.0, the
        // result is 20.0 pixels.
        return TypedValue.applyDimension(unit, value, rulerView.getResources().getDisplayMetrics());
    }

    public static void displayErrorMessage(IRongCoreEnum.CoreErrorCode errorCode, StringBuilder builder) {
        // The numeric value is appended after whatever the builder already holds, so callers put
        // the message text into it before the toast shows.
        builder.append(errorCode.getValue());
        ToastUtils.showToast(builder.toString());
    }

    public static void logDebugMessageWithPrefix(String prefix, String message, String tag) {
        DebugLogger.i(tag, prefix + message);
    }

    public static String concatStringAndObject(String str, Object obj) {
        return str + obj;
    }

    public static void appendToBuilder(NativeObject.Message source, NativeClient client, String format, io.rong.imlib.model.Message target) {
        // renderMessageContent receives target itself along with the source content, and its
        // result replaces target's content.
        target.setContent(client.renderMessageContent(format, source.getContent(), target));
    }

    public static void logErrorWithPrefix(String message, Throwable throwable, String tag) {
        Log.e(tag, message + throwable);
    }

    public static String appendTwoStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static void logAndAppendMessage(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        // Unlike logErrorWithPrefix, only the message text is logged, with no exception class name
        // and no stack trace.
        Log.e(tag, builder.toString());
    }

    public static void logDebugWithValue(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    public static String concatStringTwoChars(String text, String prefix, int code) {
        return text + prefix + code;
    }

    public static Intent createCustomIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Only the action is set, so the intent is implicit, with no component, data or extras.
        return intent;
    }

    public static void appendFourElements(StringBuilder builder, int value1, String part2, int value2, String part4) {
        builder.append(value1);
        builder.append(part2);
        builder.append(value2);
        builder.append(part4);
    }

    public static String concatThreeBuilders(String text, String prefix, String suffix) {
        return text + prefix + suffix;
    }

    public static void logHmsError(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        HMSLog.e(tag, builder.toString());
    }

    public static void appendFour(StringBuilder builder, int value, String prefix, String suffix) {
        builder.append(value);
        builder.append(prefix);
        builder.append(suffix);
    }

    public static String concatFourStrings(String str1, String str2, String str3, String str4) {
        return str1 + str2 + str3 + str4;
    }

    public static void logDebugError(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        DebugLogger.e(tag, builder.toString());
    }

    public static void prependString(StringBuilder builder, String suffix, char ch, String prefix) {
        // Appends at the end in argument order: suffix, then ch, then prefix.
        builder.append(suffix);
        builder.append(ch);
        builder.append(prefix);
    }

    public static String concatString(String text, String additional, String third, String fourth, String fifth) {
        return text + additional + third + fourth + fifth;
    }

    public static void logExceptionInfo(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        Log.e(tag, builder.toString());
    }

    public static void logWarningMessage(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.w(tag, builder.toString());
    }

    public static String concatFieldValue(String url, StringBuilder builder) {
        // The url passes through UMLogUtils.makeUrl before it is appended, and the result is the
        // builder's full contents.
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static String appendToStringBuilder(String msg, StringBuilder builder, String suffix) {
        // DateUtils.getCreateFileName turns msg into the appended text, and suffix follows it.
        builder.append(DateUtils.getCreateFileName(msg));
        builder.append(suffix);
        return builder.toString();
    }

    public static void logFormattedMessage(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.i(tag, builder.toString());
    }

    public static void logMessageWithBuilder(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logSdkVersion(String msg, int value, String logTag) {
        HMSLog.i(logTag, msg + value);
    }

    public static Bundle createBundleWithStrings(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        // If key2 equals key1, only value2 survives under that key.
        bundle.putString(key2, value2);
        return bundle;
    }

    public static String concatTypeMessage(String message, Type value) {
        // Type's toString() is used, so a Class shows as "class ..." or "interface ...".
        return message + value;
    }

    public static void logRlogMessage(String format, int value, String tag) {
        RLog.d(tag, format + value);
    }

    public static void appendStrings(StringBuilder builder, String prefix, String suffix, String separator) {
        builder.append(prefix);
        builder.append(suffix);
        builder.append(separator);
    }

    public static String concatStringBool(String text, boolean value) {
        return text + value;
    }

    public static void handleLoginRoomSuccess(String roomId, Consumer<String> bus) {
        // Passes roomId to the consumer on the calling thread, and the consumer decides what
        // happens next.
        bus.accept(roomId);
    }

    public static void appendStringsAndLogWarning(StringBuilder builder, String prefix, String first, String middle, String tag) {
        builder.append(prefix);
        builder.append(first);
        builder.append(middle);
        Log.w(tag, builder.toString());
    }

    public static int calculateIntValue(int base, int increment, int first, int second) {
        // Computes base * increment + first + second in int arithmetic: (3, 4, 1, 2) gives 15.
        // Overflow wraps silently.
        return base * increment + first + second;
    }

    public static void showToastWithCode(String message, IRongCoreEnum.CoreErrorCode errorCode) {
        // The enum constant's toString(), normally its name, is appended, not the numeric value
        // that displayErrorMessage uses.
        ToastUtils.showToast(message + errorCode);
    }

    public static void appendFourWithTwoCharIntAndString(StringBuilder builder, String prefix, String suffix, String connector, String message) {
        builder.append(prefix);
        builder.append(suffix);
        builder.append(connector);
        builder.append(message);
    }

    public static String concatenateIntStringChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void reportError(String message, Exception exception) {
        // Logs under the fixed tag "AppUtils" with the exception's toString() and no stack trace.
        Log.e("AppUtils", message + exception);
    }

    public static void logHmsErrorWithThrowable(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        HMSLog.e(tag, builder.toString());
    }

    public static String concatStringIntString3(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void logError(String message, Exception exception, String tag) {
        Log.e(tag, message + exception);
    }

    public static void putIntoMap(HashMap map, String key1, String value1, int value2, String key2) {
        // value2 is boxed to an Integer, so the map holds mixed String and Integer values; when
        // key1 equals key2, the Integer overwrites value1.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static String buildKey(StringBuilder builder, String prefix, char suffix1, char suffix2) {
        builder.append(prefix);
        builder.append(suffix1);
        builder.append(suffix2);
        return builder.toString();
    }

    public static void putLocalIpAddressAndLogDebugMessage(LinkedHashMap map, String key, LinkedHashMap ipMap, String keyName, String TAG, LinkedHashMap debugMessage, String errorMessage) {
        // A key missing from map copies null into ipMap under keyName. The log text is
        // errorMessage followed by the toString() of debugMessage.
        ipMap.put(keyName, map.get(key));
        DebugLogger.i(TAG, errorMessage + debugMessage);
    }

    public static String appendTwoStringsWithBuilder(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void logJsonException(JSONException exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        io.rong.common.RLog.e(tag, builder.toString());
    }

    public static String buildPrefixStringChar(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static void logExceptionMessage(JSONException exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        DebugLogger.e(tag, builder.toString());
        // Besides logging, this prints the stack trace to standard error.
        exception.printStackTrace();
    }

    public static String appendFourStringsToBuilder(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static void constructBooleanMessage(boolean value, StringBuilder builder, String falPrefix, String truePrefix) {
        // Both falPrefix and truePrefix are appended whatever value is: true with "F" and "T"
        // yields "trueFT".
        builder.append(String.valueOf(value));
        builder.append(falPrefix);
        builder.append(truePrefix);
    }

    public static String constructBooleanAndCharString(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static boolean isInputEmpty(EditText editText) {
        // Whitespace-only input counts as empty, because the text is trimmed before the check.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static String appendMapElements(HashMap data, StringBuilder builder) {
        builder.append(JsonUtils.toJson(data));
        return builder.toString();
    }

    public static View inflateView(ViewGroup parent, int layoutResId, ViewGroup parentView, boolean attachToRoot) {
        // The inflater comes from parent's context, but the layout is inflated against parentView:
        // with attachToRoot false the inflated root is returned, and with true parentView is
        // returned.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parentView, attachToRoot);
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String tag) {
        builder.append(parser.getPositionDescription());
        builder.append(tag);
        return builder.toString();
    }

    public static boolean isCurrentUser(String userId) {
        // A null userId throws NullPointerException from equals, while a null current user id just
        // gives false.
        return userId.equals(RongIMClient.getInstance().getCurrentUserId());
    }

    public static StringBuffer appendStringBuffer(String keyword) {
        // Unlike the StringBuilder helpers here, StringBuffer synchronizes each of its methods.
        return new StringBuffer().append(keyword);
    }

    // Other names and arities the callers use for the members above.
    public static StringBuilder stringToBuilder(String text) { return stringToStringBuilder(text); }
    public static StringBuilder newStringBuilder(String text) { return stringToStringBuilder(text); }
    public static StringBuilder newBuilder(String text) { return stringToStringBuilder(text); }
    public static StringBuilder buildPath(String url) { return stringToStringBuilder(url); }
    /**
     * Returns the builder itself with both strings appended, so the caller can keep appending.
     */
    public static StringBuilder concatTwoStringsBuilder(String str1, String str2) { return stringToStringBuilder(str1).append(str2); }
    public static String concatTwoStrings(String str1, String str2) { return appendTwoStrings(str1, str2); }
    public static String concat(String str1, String str2) { return appendTwoStrings(str1, str2); }
    public static String concatThreeStrings(String str1, String str2, String str3) { return concatThreeBuilders(str1, str2, str3); }
    public static String concatFiveStrings(String str1, String str2, String str3, String str4, String str5) { return concatString(str1, str2, str3, str4, str5); }
    public static void appendFourValues(StringBuilder builder, int value1, String part2, int value2, String part4) { appendFourElements(builder, value1, part2, value2, part4); }
    public static void appendStringChar(StringBuilder builder, String suffix, char ch, String prefix) { prependString(builder, suffix, ch, prefix); }
    public static String builderToStringWithChars(StringBuilder builder, String prefix, char suffix1, char suffix2) { return buildKey(builder, prefix, suffix1, suffix2); }
    public static HashMap newHashMapPair(String key, String value) { return createHashMapWithKeyValue(key, value); }
    public static HashMap newHashMapOf(String key, String value) { return createHashMapWithKeyValue(key, value); }
    public static HashMap buildParam(String key, String value) { return createHashMapWithKeyValue(key, value); }
    public static HashMap newHashMapTwoPairs(String key1, String value1, String key2, String value2) { return buildHashMapWithTwoKeyValues(key1, value1, key2, value2); }
    public static HashMap newHashMapWithEntry(ShopRepository repository, String key, String value) { return buildHashMapWithKeyValue(repository, key, value); }
    public static HashMap newParams(ShopRepository repository, String key, String value) { return buildHashMapWithKeyValue(repository, key, value); }
    public static HashMap newParamMap(ShopRepository repository, String key, String value) { return buildHashMapWithKeyValue(repository, key, value); }
    public static HashMap newSingleParamMap(ShopRepository repository, String key, String value) { return buildHashMapWithKeyValue(repository, key, value); }
    public static void putEntries(HashMap map, String key1, String value1, int value2, String key2) { putIntoMap(map, key1, value1, value2, key2); }
    public static String appendMapJson(HashMap data, StringBuilder builder) { return appendMapElements(data, builder); }
    /**
     * The key is the builder's earlier contents followed by data serialized as JSON.
     */
    public static String buildCacheKey(HashMap data, StringBuilder builder) { return appendMapElements(data, builder); }
    public static String joinKey(HashMap data, StringBuilder builder) { return appendMapElements(data, builder); }
    public static Bundle createBundleWithTwo(String key1, String value1, String key2, String value2) { return createBundleWithStrings(key1, value1, key2, value2); }
    public static long getCurrentTime() { return getCurrentTimeMillis(); }
    public static long currentTimeMillis() { return getCurrentTimeMillis(); }
    public static long getNowMills() { return getCurrentTimeMillis(); }
    public static String getTrimmedText(EditText editText) { return getEditTextContent(editText); }
    public static String textOf(EditText editText) { return getEditTextContent(editText); }
    public static boolean isTextEmpty(EditText editText) { return isInputEmpty(editText); }
    public static void putString(SharedPreferences sharedPreferences, String key, String value) { putStringAndApply(sharedPreferences, key, value); }
    public static void putStringPref(SharedPreferences sharedPreferences, String key, String value) { putStringAndApply(sharedPreferences, key, value); }
    public static MutableLiveData newLiveData(UserViewModel viewModel) { return createLiveData(viewModel); }
    public static <T> Flowable<T> applyDefaultOption(Flowable<T> observable) { return applySchedulers(observable); }
    public static <T> Flowable<T> wrapRequest(Flowable<T> observable) { return applySchedulers(observable); }
    public static <T> Flowable<T> applyNormalSchedules(Flowable<T> observable) { return applySchedulers(observable); }
    public static void fillCacheRecord(CacheRecord record, String userId, String url, BaseResponse response) { populateCacheRecord(record, userId, url, response); }
}

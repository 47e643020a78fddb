/*
 * Static helpers for the app's business screens: ARouter route launchers that pack values into
 * extras, price formatting and span styling for TextViews, name validation, permission requests
 * through a headless fragment, byte packing, asset loading and a persisted client id. Route
 * helpers call navigation() either with the top activity from ActivityHolder or with no context.
 * Shop and org flows register the "shop_broadcast" domain with RetrofitUrlManager before opening
 * the merged main screen. Static fields hold process-wide state: the cached client id, style
 * beans, a start timestamp for elapsed time, and an app context that toShareBean reads. The short
 * methods near the end forward alternative names and arities to the main implementations.
 */
package app.attrs;

import common.activity.ActivityHolder;
import app.common.DateFormats;
import app.common.JsonUtils;
import app.log.Logger2;
import app.common.util.core.SpanStringBuilder;
import com.blankj.utilcode.util.StringUtils;
import app.resource.util.ResourceUtils;
import app.base.BaseSupportFragment;
import app.org.OrgParamHolder;
import app.org.UserSession;
import app.viewmodel.main.UserViewModel;

import app.province.ProvinceListToken;
import app.share.ui.ShareData;
import app.share.ui.ShareSession;
import app.ui.widget.PermissionCallback;
import app.ui.widget.PermissionResultHandler;
import app.shop.web.DialogDismissListener;
import app.shop.web.InputCallback;
import app.shop.web.InputSubmitListener;
import app.shop.web.LengthLimitFilter;
import app.shop.web.ShopParamHelper;
import app.ui.dialog.BottomDiscussDialog;
import app.permission.PermissionException;
import app.permission.PermissionFragment;
import app.permission.util.PermissionUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.home.EnterpriseSearchParam;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 描述： 工具类，此工具类里面的方法是和业务强相关的
 */
public final class AppUtils {

    /**
     * Read by toShareBean to format the share description, so it must be set before that call or
     * it throws NullPointerException.
     */
    public static Context sAppContext;

    /**
     * Declared volatile, so a write on one thread is seen by reads on other threads without
     * locking.
     */
    public static volatile boolean sInited;

    public static int sLoginState;

    /**
     * -1 means not started yet; getElapsedTime replaces it on its first call.
     */
    public static long startTime = -1;

    /**
     * Reapplies the shop domain from the ShopParam that ShopParamHelper has stored, so Retrofit
     * requests tagged with the "shop_broadcast" domain name go there; an empty domain leaves the
     * earlier mapping in place.
     */
    public static void updateShopDomain() {
        ShopParam shopParam = ShopParamHelper.loadShopParam();
        // The private domain is held as JSON text inside ShopParam and is parsed again on every
        // call; nothing is cached.
        PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(shopParam.getPrivateDomainJson());
        String shopDomain = privateDomainListBean.getShopDomain();
        if (!TextUtils.isEmpty(shopDomain)) {
            //修改动态的域名
            RetrofitUrlManager.getInstance().putDomain("shop_broadcast", shopDomain);
        }
    }

    /**
     * The first call sets startTime to now and so returns about 0; later calls return the
     * milliseconds since that first call.
     */
    public static long getElapsedTime() {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        }
        Logger2.log("startTime: " + startTime);
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Null or empty domains are ignored, so a response without a shop domain never wipes the
     * existing mapping.
     */
    public static void putShopDomain(String shopDomain) {
        if (!TextUtils.isEmpty(shopDomain)) {
            RetrofitUrlManager.getInstance().putDomain("shop_broadcast", shopDomain);
        }
    }

    /**
     * 给定时间距当前时间的毫秒数，再减去 offset
     */
    public static long getRemainingTime(String time, long offset) {
        // The current time is taken as a string and passed through the same toMillis as time, so
        // both sides are converted alike; e.g. a time 60000 ms ahead with offset 5000 gives 55000,
        // and a time already past gives a negative value.
        String now = DateFormats.nowString();
        return DateFormats.toMillis(time) - DateFormats.toMillis(now) - offset;
    }

    public static void navigateByJumpGuide(JumpGuideResponse response, NavPageBean navPageBean) {
        // The signed-in user's info, which the screens of every landing read from the session.
        UserSession session = UserSession.getInstance();
        // Refreshes the session user in the background. The result is not awaited, so the
        // navigation below starts before it arrives. A null data field leaves the session as it
        // was, and errors are only printed.
        app.util.AppUtils.applySchedulers(new UserViewModel().userApi.getUserDetail(session.userId, session.token))
                .subscribe(user -> { if (user.getData() != null) session.setUserInfo(user.getData()); }, Throwable::printStackTrace);
        // With no guide response the user is sent to enterprise search, as for forward type 2, and
        // the close event is posted.
        if(response==null){
            openEnterpriseSearch();
            closeActivity();
            return;
        }
        // Types 0 and 4 open the merged main screen as an org, 1 and 3 open it as a shop, and 2
        // goes to enterprise search. Any other value neither navigates nor posts the close event.
        switch (response.getForwardType()) {
            case 0:
            case 4:
                OrgParam orgParam = new OrgParam();
                orgParam.setOrgId(response.getOrgId());
                orgParam.setOrgName(response.getOrgName());
                orgParam.setBrandId(response.getBrandId());
                orgParam.setPrivateDomainJson(response.getPrivateDomain());
                // OrgParamHolder resolves the org's private domain before the route carries the
                // object; the shop domain is then parsed again from the same JSON for
                // RetrofitUrlManager.
                OrgParamHolder.resolvePrivateDomain(orgParam);
                PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(response.getPrivateDomain());
                String shopDomain = privateDomainListBean.getShopDomain();
                //工会域名设置
                putShopDomain(shopDomain);
                // The launch uses the top activity as context, so the fade in and fade out
                // transition can be applied to it.
                ARouter.getInstance().
                        build("/main/merge")
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .withObject("mOrgParam", orgParam)
                        .withBoolean("isCompany", true)
                        .withObject("mNavPageBean", navPageBean)
                        .navigation(ActivityHolder.getTopActivity());
                // Posted after the navigation call, so the new screen is already requested when
                // the close event goes out.
                closeActivity();
                break;
            case 2:
                openEnterpriseSearch();
                closeActivity();
                break;
            case 1:
            case 3:
                ShopParam shopParam = new ShopParam();
                shopParam.setOrgId(response.getOrgId());
                shopParam.setBrandId(response.getBrandId());
                shopParam.setPrivateDomainJson(response.getPrivateDomain());
                // applyPrivateDomain fills the shop's private domain from the JSON, and
                // putShopDomain registers it on the next line; with no shop domain the old mapping
                // stays.
                ShopParamHelper.applyPrivateDomain(shopParam);
                //店铺域名
                putShopDomain(shopParam.getShopPrivateDomain());
                // Unlike the org branch, no transition animation is set here.
                ARouter.getInstance().build("/main/merge")
                        .withObject("mShopParam", shopParam)
                        .withBoolean("isCompany", false)
                        .withObject("mNavPageBean", navPageBean)
                        .navigation(ActivityHolder.getTopActivity());
                closeActivity();
                break;
        }
    }


    /**
     * The placeholder resource is also used as the error image, so a failed load shows the same
     * picture.
     */
    public static void loadImageWithPlaceholder(Context ctx, ImageView imageView, String imageUrl, int placeholderResId) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(ctx)
                .load(imageUrl)
                .placeholder(placeholderResId)
                .centerCrop()
                .error(placeholderResId);
        requestBuilder.into(imageView);
    }

    /**
     * CenterCrop comes first in the MultiTransformation, so the corners are rounded on the already
     * cropped bitmap; cornerRadius is given in pixels.
     */
    public static void loadRoundedImage(Context ctx, ImageView imageView, String imageUrl, int placeholderResId, int cornerRadius) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(ctx)
                .load(imageUrl)
                .placeholder(placeholderResId)
                .centerCrop()
                .error(placeholderResId)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))));
        requestBuilder.into(imageView);
    }

    public static void openLocation(double latitude, double longitude, String name, String address) {

        // No context is passed, so ARouter starts the screen from its own application context.
        ARouter.getInstance()
                .build("/main/show_location")
                .withDouble("mLat", latitude)
                .withDouble("mLong", longitude)
                .withString("mTitle", name)
                .withString("address", address)
                .navigation();

    }

    public static void openActDetail(OrgParam orgParam, String transferType) {
        if (orgParam == null) {
            return;
        }
        // Only the exact string "0" opens the activity detail; any other value, null included,
        // opens the review detail.
        String routerPath = "0".equals(transferType) ? "/publish/ACT_DETAIL" : "/publish/wonderful_review_detail";
        ARouter.getInstance().build(routerPath).withObject("parameter", orgParam).navigation();
    }

    public static void navigateTo(String routerPath) {
        ARouter.getInstance()
                .build(routerPath)
                .navigation();
    }

    /**
     * The top activity is the launch context, and the parameter goes under the "parameter" key as
     * an object extra.
     */
    public static void navigateWithParam(String routerPath, Object parameter) {
        ARouter.getInstance()
                .build(routerPath)
                .withObject("parameter", parameter)
                .navigation(ActivityHolder.getTopActivity());
    }


    /**
     * transferType travels under the "host" key, not under a key of its own.
     */
    public static void openArticleDetail(String fromId, String type, String transferType, String orgId) {
        ARouter.getInstance()
                .build("/publish/article_detail")
                .withString("id", fromId)
                .withString("type", type)
                .withString("host", transferType)
                .withString("orgId", orgId)
                .navigation();
    }


    /**
     * sign is passed as the int extra "mode".
     */
    public static void openShopCard(ShopParam param, int sign) {
        ARouter.getInstance()
                .build("/shop/card")
                .withObject("parameter", param)
                .withInt("mode", sign)
                .navigation();
    }

    /**
     * type goes under "type", and orderStatus travels under the key "from".
     */
    public static void navigateToShop(String routerPath, ShopParam parameter, int type, int orderStatus) {
        ARouter.getInstance()
                .build(routerPath)
                .withObject("parameter", parameter)
                .withInt("type", type)
                .withInt("from", orderStatus)
                .navigation();
    }


    /**
     * Posts an empty payload on the "CLOSE_ACTIVITY" channel of LiveEventBus; what closes depends
     * on the observers of that channel.
     */
    public static void closeActivity() {
        LiveEventBus.get("CLOSE_ACTIVITY").post("");
    }


    /**
     * The first argument is used as the route path, o and OutTopicBean become object extras, and
     * the last argument becomes the "mTopicId" extra.
     */
    public static void openTopic(String topicId, Object o, Object OutTopicBean, String type) {
        ARouter.getInstance().build(topicId)
                .withObject("mShopParam", o)
                .withObject("mOutTopicBean", OutTopicBean)
                .withString("mTopicId", type)
                .navigation(ActivityHolder.getTopActivity());
    }


    /**
     * Sends the same extras as openArticleDetail, plus "title" taken from articleType and
     * "reportType".
     */
    public static void openArticleDetailWithTitle(String fromId, String type, String transferType, String orgId, String articleType, String reportType) {
        ARouter.getInstance()
                .build("/publish/article_detail")
                .withString("id", fromId)
                .withString("type", type)
                .withString("host", transferType)
                .withString("orgId", orgId)
                .withString("title", articleType)
                .withString("reportType", reportType)
                .navigation();
    }


    /**
     * Sends only the company flag, with no org parameter.
     */
    public static void openCompanyMerge() {
        ARouter.getInstance().
                build("/main/merge")
                .withBoolean("isCompany", true)
                .navigation();

    }

    /**
     * Uses the same route, extras and fade transition as the org branch of navigateByJumpGuide,
     * but does none of its domain setup.
     */
    public static void openOrgMerge(OrgParam orgParam) {
        ARouter.getInstance().
                build("/main/merge")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .withObject("mOrgParam", orgParam)
                .withBoolean("isCompany", true)
                .navigation(ActivityHolder.getTopActivity());

    }

    /**
     * For a fragment route, navigation() returns the fragment instance. The cast throws
     * ClassCastException if the route resolves to another type, and a null result passes through.
     */
    public static BaseSupportFragment navigateForFragment(final String routerPath) {

        return (BaseSupportFragment) ARouter.getInstance().build(routerPath).navigation();
    }

    /**
     * 企业搜索界面
     */

    public static void openEnterpriseSearch() {
        EnterpriseSearchParam enterpriseSearchParam = new EnterpriseSearchParam();
        enterpriseSearchParam.setShowBackBtn(false);
        // Going through navigateWithParam, the param travels as "parameter" and the top activity
        // is the launch context.
        AppUtils.navigateWithParam("/home/ENTERPRISE_SEARCH2", enterpriseSearchParam);
    }

    /**
     * The arguments map to extras in order: noveltyId to "id", orgId to "type", shareImagUrl to
     * "host".
     */
    public static void openNoveltyDetail(String noveltyId, String orgId, String shareImagUrl) {
        ARouter.getInstance()
                .build("/publish/novelty_detail")
                .withString("id", noveltyId)
                .withString("type", orgId)
                .withString("host", shareImagUrl)
                .navigation();
    }

    /**
     * The mapping is by position: backgroundImgUrl to "id", fromId to "type", type to "host",
     * transferType to "title".
     */
    public static void openNoveltyDetailWithTitle(String backgroundImgUrl, String fromId, String type, String transferType) {
        ARouter.getInstance()
                .build("/publish/novelty_detail")
                .withString("id", backgroundImgUrl)
                .withString("type", fromId)
                .withString("host", type)
                .withString("title", transferType)
                .navigation();
    }

    /**
     * Returns the fragment built for the route with its arguments already set; the caller attaches
     * it.
     */
    public static BaseSupportFragment getSingleBrandOrderFragment(int mType, boolean mNeedBrandId, ShopParam mShopParam) {
        return (BaseSupportFragment) ARouter.getInstance().build("/shop/single_brand_order_list_frg")
                .withInt("mType", mType)
                .withBoolean("mNeedBrandId", mNeedBrandId)
                .withObject("mShopParam", mShopParam)
                .navigation();
    }

    /**
     * Shop counterpart of openOrgMerge, with isCompany false and no transition.
     */
    public static void openShopMerge(Object o) {
        ARouter.getInstance().
                build("/main/merge")
                .withObject("mShopParam", o)
                .withBoolean("isCompany", false)
                .navigation(ActivityHolder.getTopActivity());
    }

    public static void navigateWithShopParam(String routerPath, ShopParam shopParam) {
        ARouter.getInstance()
                .build(routerPath)
                .withObject("parameter", shopParam)
                .navigation();
    }

    /**
     * The string goes under "parameter" as a string extra, while navigateWithParam sends an object
     * extra under the same key.
     */
    public static void navigateWithString(String routerPath, String iconUrl) {
        ARouter.getInstance()
                .build(routerPath)
                .withString("parameter", iconUrl)
                .navigation();
    }

    /**
     * The extras match navigateWithTitle except that no "title" is sent.
     */
    public static void navigateWithHostAndOrg(String routerPath, String iconUrl, String transferType, String orgId) {
        ARouter.getInstance()
                .build(routerPath)
                .withString("parameter", iconUrl)
                .withString("host", transferType)
                .withString("orgId", orgId)
                .navigation();
    }

    public static void navigateWithTitle(String routerPath, String iconUrl, String transferType, String orgId, final String type) {
        ARouter.getInstance()
                .build(routerPath)
                .withString("parameter", iconUrl)
                .withString("host", transferType)
                .withString("orgId", orgId)
                .withString("title", type)
                .navigation();
    }


    /**
     * "-1" becomes the placeholder text, which is shown alone at size 15. Any other value is
     * truncated to an int and grouped: "12345.9" becomes 12345 and then "12,345" in a
     * comma-grouping locale, shown after a "¥" sized 12. Non-numeric text makes parseDouble throw
     * NumberFormatException, and values beyond the int range are clamped by the cast.
     */
    public static void setNumberPrice(TextView textView, String price) {
        if ("-1".equals(price)) {
            price = ResourceUtils.getString(R.string.text_product_price);
        }
        // The comparison is against the resource string, so a caller that passes the placeholder
        // text itself also takes this branch.
        if (ResourceUtils.getString(R.string.text_product_price).equals(price)) {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.appendText(price);
            builder.setSize(15, true);
            builder.apply();
        } else {
            int formattedPrice = (int) Double.parseDouble(price);
            price = formatNumber(String.valueOf(formattedPrice));
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.reset();
            builder.type = 0;
            builder.text = "¥";
            builder.setSize(12, true)
                    .appendText(price)
                    .setSize(15, true)
                    .apply();
        }
    }

    /**
     * Formats through formatPrice. The placeholder text, produced for prices that round to -1, is
     * shown alone at 15; other prices show "¥" at 12 followed by the number at 15.
     */
    public static void setPriceSize15(TextView textView, double price) {
        String formattedPrice = AppUtils.formatPrice(price);
        if (ResourceUtils.getString(R.string.text_product_price).equals(formattedPrice)) {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.appendText(formattedPrice);
            builder.setSize(15, true);
            builder.apply();
        } else {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.reset();
            builder.type = 0;
            builder.text = "¥";
            builder.setSize(12, true)
                    .appendText(formattedPrice)
                    .setSize(15, true)
                    .apply();
        }
    }

    /**
     * Same layout as setPriceSize15, except that fontSize is set to size after each setSize call,
     * both for the placeholder and for each part of a real price.
     */
    public static void setPriceWithSize(TextView textView, double price, int size) {
        String formattedPrice = AppUtils.formatPrice(price);
        if (ResourceUtils.getString(R.string.text_product_price).equals(formattedPrice)) {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.appendText(formattedPrice);
            builder.setSize(15, true);
            builder.fontSize = size;
            builder.apply();
        } else {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.reset();
            builder.type = 0;
            builder.text = "¥";
            builder.setSize(12, true);
            builder.fontSize = size;
            builder.appendText(formattedPrice);
            builder.setSize(15, true);
            builder.fontSize = size;
            builder.apply();
        }
    }

    /**
     * prefix sets the size of the "¥" only; size applies to the number and to the placeholder
     * text.
     */
    public static void setPriceWithSizes(TextView textView, double price, int prefix, int size) {
        String formattedPrice = AppUtils.formatPrice(price);
        if (ResourceUtils.getString(R.string.text_product_price).equals(formattedPrice)) {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.appendText(formattedPrice);
            builder.setSize(size, true);
            builder.apply();
        } else {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.reset();
            builder.type = 0;
            builder.text = "¥";
            builder.setSize(prefix, true)
                    .appendText(formattedPrice)
                    .setSize(size, true)
                    .apply();
        }
    }

    public static void setStrikePrice(TextView textView, double price) {
        // setFlags replaces the paint's flags instead of adding to them, so any other flag set
        // earlier is cleared. The strike-through stays on this TextView for any text set later.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String formattedPrice = AppUtils.formatPrice(price);
        // The branches are the same as in setPriceSize15, but the number and the placeholder use
        // size 13.
        if (ResourceUtils.getString(R.string.text_product_price).equals(formattedPrice)) {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.appendText(formattedPrice);
            builder.setSize(13, true);
            builder.apply();
        } else {
            SpanStringBuilder builder = new SpanStringBuilder(textView);
            builder.reset();
            builder.type = 0;
            builder.text = "¥";
            builder.setSize(12, true)
                    .appendText(formattedPrice)
                    .setSize(13, true)
                    .apply();
        }

    }

    /**
     * Only the exact string "0" counts; null, "" and "0.0" give false.
     */
    public static boolean isZero(String value) {
        return "0".equals(value);
    }

    /**
     * Performs the same test as isZero.
     */
    public static boolean isZeroValue(String value) {
        return "0".equals(value);
    }

    /**
     * Null, "" and "0" give the comment label; e.g. "12" is returned as "12".
     */
    public static String defaultComment(String text) {
        return TextUtils.isEmpty(text) || "0".equals(text) ? ResourceUtils.getString(R.string.comment) : text;
    }

    /**
     * DecimalFormat with pattern "0" rounds half-even here only to detect -1, so any price that
     * rounds to -1, such as -1.4 or -0.6, gives the placeholder text. Other prices are truncated
     * toward zero and then grouped, so 1234.7 gives "1,234" in a comma-grouping locale.
     */
    public static String formatPrice(double price) {
        DecimalFormat format = new DecimalFormat("0");
        format.setMaximumFractionDigits(0);
        format.setGroupingSize(0);
        String text = format.format(price);
        if ("-1".equals(text)) {
            text = ResourceUtils.getString(R.string.text_product_price);
        }
        // Comparing with the resource string again lets the placeholder text pass through
        // unchanged.
        return ResourceUtils.getString(R.string.text_product_price).equals(text)
                ? text : formatNumber(String.valueOf((long) price));
    }

    /**
     * Uses the default locale's number format, so the grouping separator depends on the device.
     * The long cast drops any fraction before formatting. Null or "" gives "0", and non-numeric
     * text throws NumberFormatException.
     */
    public static String formatNumber(String money) {
        NumberFormat format = NumberFormat.getNumberInstance();
        return TextUtils.isEmpty(money) ? "0" : format.format((long) Double.parseDouble(money));
    }

    /**
     * ["a","b","c"] gives "a,b,c" and ["a"] gives "a". An empty list gives "", a null list throws,
     * and null elements appear as "null".
     */
    public static String joinWithComma(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list.isEmpty()) {
            return "";
        }
        if (list.size() == 1) {
            return builder.append(list.get(0)).toString();
        }
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * The share title is the novelty title if it is non-empty, else the novelty content, else the
     * alumni_title resource.
     */
    public static CdzBean toShareBean(NoveltyListBean urlBean) {
        String content = urlBean.getNoveltyContent();
        if (!TextUtils.isEmpty(urlBean.getTitle())) {
            content = urlBean.getTitle();
        }
        if (TextUtils.isEmpty(content)) {
            content = ResourceUtils.getString(R.string.alumni_title);
        }
        String shareImg = "";
        // fileType 1 shares the first image, but only when the image list is non-empty; fileType 2
        // shares the frame image; any other type leaves the picture as "".
        if (1 == urlBean.getFileType() && urlBean.getNoveltyImage() != null) {
            if (urlBean.getNoveltyImage().size() > 0) {
                shareImg = urlBean.getNoveltyImage().get(0).getImageUrl();
            }
        } else if (2 == urlBean.getFileType()) {
            shareImg = urlBean.getFrameImage();
        }
        // The description puts the user name into a resource template through sAppContext, which
        // must be set by then.
        return new CdzBean()
                .setId(urlBean.getNoveltyId())
                .setZan(urlBean.getZan())
                .setCollection(urlBean.getCollection())
                .setZanNumber(urlBean.getZanNumber())
                .setCollectionNumber(urlBean.getCollectionNumber())
                .setDiscussNumber(urlBean.getDiscussNumber())
                .setShareTitle(content)
                .setSharePic(shareImg)
                .setShareDescription(sAppContext.getString(R.string.share_fashion_share_des_formatter, urlBean.getUserName()))
                .setShareUrl(urlBean.getShareUrl());
    }

    public static void openNoticeDetail(String noticeId, String transferType) {
        ARouter.getInstance()
                .build("/publish/notice_detail")
                .withString("noticeId", noticeId)
                .withString("host", transferType)
                .navigation();

    }

    /**
     * The URL is logged before the WebView route opens.
     */
    public static void openWebViewWithTitle(String iconUrl, final String type) {
        Logger2.log("navigationVideoWebView-url:" + iconUrl);
        ARouter.getInstance()
                .build("/base/WebView")
                .withString("url", iconUrl)
                .withString("title", type)
                .navigation();
    }

    public static void openWebView(String iconUrl) {
        Logger2.log("navigationVideoWebView-url:" + iconUrl);
        ARouter.getInstance()
                .build("/base/WebView")
                .withString("url", iconUrl)
                .navigation();
    }

    /**
     * rightText goes into "state", type goes into "host", and the comment object goes into
     * "commentBean".
     */
    public static void openAllReply(Object viewCommentListBean, String rightText, String type) {
        ARouter.getInstance()
                .build("/publish/all_reply")
                .withObject("commentBean", viewCommentListBean)
                .withString("state", rightText)
                .withString("host", type)
                .navigation();

    }

    /**
     * Fills a ShareData of the report-capable type: id becomes appId, orgId fills both orgId and
     * refId, type becomes extraInfo, and linkType is always "4".
     */
    public static void shareNovelty(ShareSession session, final String id, final CdzBean bean,
                                    final String orgId, final String baseUrl, final String moduleName, String type) {

        ShareData data = new ShareData(ShareData.ShareType.TYPE_WITH_REPORT);
        data.resourceId = bean.getId();
        data.appId = id;
        data.orgId = orgId;
        data.refId = orgId;
        data.extraInfo = type;
        data.moduleName = moduleName;
        data.linkType = "4";
        data.title = bean.getShareTitle();//分享标题内容
        data.description = bean.getShareDescription();//摘要
        data.imageUrl = bean.getSharePic();//图片链接
        data.linkPrefix = baseUrl;
        // validate runs before the data is attached, and shareData is set before share(), so the
        // session shares exactly this data.
        data.validate();
        session.shareData = data;
        session.share();//调用分享功能

    }

    /**
     * Shortens only titles longer than 15 characters that contain "(". The part before the first
     * "(" is cut to 10 characters plus "...", and the bracketed tail is kept, so
     * "ABCDEFGHIJKL(North)" becomes "ABCDEFGHIJ...(North)". Null or "" gives "".
     */
    public static String shortenTitle(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.length() > 15 && str.contains("(")) {
            int position = str.indexOf("(");
            String name = str.substring(0, position);
            String bracketed = str.substring(position);
            if (name.length() > 10) {
                str = name.substring(0, 10) + "..." + bracketed;
            } else {
                // A name of 10 characters or fewer rebuilds the original string unchanged.
                str = name + bracketed;
            }
        }
        return str;
    }

    /**
     * getPackageInfo throws when the package is not found; that exception is caught, printed and
     * reported as false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * A null or empty denied list counts as every permission being held.
     */
    public static boolean hasAllPermissions(Activity activity, String... permissions) {
        List<String> permissionList = Arrays.asList(permissions);
        ArrayList<String> deniedPermissions = PermissionUtils.getDeniedPermissions(activity, permissionList);
        if (deniedPermissions == null || deniedPermissions.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * The checks run in a fixed order, so a failing request throws before any callback runs. First
     * the permission group is settled, with no arguments meaning every permission declared in the
     * manifest. Then the activity state and targetSdkVersion are checked, and only then the
     * current grants.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> permissionList = new ArrayList<>(permissions.length);
        permissionList.addAll(Arrays.asList(permissions));
        PermissionResultHandler resultHandler = new PermissionResultHandler(callback);
        // 获取请求的权限组
        List<String> permissionGroup;
        if (permissionList.isEmpty()) {
            // 未指定权限时使用清单中注册的权限
            permissionGroup = PermissionUtils.getManifestPermissions(activity);
        } else {
            permissionGroup = permissionList;
        }
        if (permissionGroup == null || permissionGroup.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        // 检查 Activity 状态
        if (activity == null) {
            throw new IllegalArgumentException("The activity is empty");
        }
        if (activity.isDestroyed()) {
            throw new IllegalStateException("The event has been destroyed");
        }
        if (activity.isFinishing()) {
            throw new IllegalStateException("The event has been finish");
        }
        // 检查 targetSDK 版本
        if (permissionGroup.contains("android.permission.REQUEST_INSTALL_PACKAGES") ||
                permissionGroup.contains("android.permission.ANSWER_PHONE_CALLS") ||
                permissionGroup.contains("android.permission.READ_PHONE_NUMBERS")) {
            // These three permissions require targetSdkVersion 26 (O); all others require 23 (M).
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O) {
                throw new RuntimeException("The targetSdkVersion SDK must be 26 or more");
            }
        } else {
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                throw new RuntimeException("The targetSdkVersion SDK must be 23 or more");
            }
        }
        // 获取尚未授予的权限
        ArrayList<String> denyPermissions = PermissionUtils.getDeniedPermissions(activity, permissionGroup);
        // When everything is already granted, onGranted is called at once with true and no
        // fragment is added.
        if (denyPermissions == null || denyPermissions.isEmpty()) {
            resultHandler.onGranted(permissionGroup, true);
            return;
        }
        // 检测权限有没有在清单中注册
        List<String> systemPermissions = PermissionUtils.getManifestPermissions(activity);
        if (systemPermissions == null || systemPermissions.isEmpty()) {
            throw new PermissionException();
        } else {
            // Every requested permission must be declared in the manifest; the first one that is
            // not is thrown inside a PermissionException.
            for (String permission : new ArrayList<>(permissionGroup)) {
                // 清单中未注册的权限直接抛出异常
                if (!systemPermissions.contains(permission)) {
                    throw new PermissionException(permission);
                }
            }
        }
        // 启动透明的 Fragment
        Fragment installFragment = new PermissionFragment();
        Bundle bundle = new Bundle();
        // 随机生成请求码
        int requestCode;
        // Draws codes from 0 to 254 until one has no callback in PermissionFragment.callbacks, so
        // two pending requests never share a code.
        do {
            requestCode = new Random().nextInt(255);
        } while (PermissionFragment.callbacks.get(requestCode) != null);
        bundle.putInt("request_code", requestCode);
        bundle.putStringArrayList("permission_group", new ArrayList<>(permissionGroup));
        bundle.putBoolean("request_constant", false);
        // The code is read back from the arguments as the callbacks key, which ties the fragment's
        // result to this handler. The fragment is added with commitAllowingStateLoss, so it still
        // commits after the activity state is saved.
        installFragment.setArguments(bundle);
        // 保存这次申请权限的回调对象
        PermissionFragment.callbacks.put(installFragment.getArguments().getInt("request_code"), resultHandler);
        // 使用 Activity 的 FragmentManager 来开启一个透明的 Fragment
        activity.getFragmentManager().beginTransaction().add(installFragment, activity.getClass()
                .getName()).commitAllowingStateLoss();
    }

    /**
     * The content view must be set before findViewById, otherwise the views come back null.
     * Submission is handled by InputSubmitListener, which gets the edit text, button, callback and
     * dialog; dismissal is handled by DialogDismissListener.
     */
    public static Dialog showDiscussDialog(Context context, InputCallback iCallback) {
        BottomDiscussDialog dialog = new BottomDiscussDialog(context);
        dialog.setContentView(R.layout.base_dialog_bottom_discuss);

        EditText edt_discuss_content = dialog.findViewById(R.id.edt_discuss_content);
        TextView tv_sub_discuss = dialog.findViewById(R.id.tv_sub_discuss);
        tv_sub_discuss.setOnClickListener(new InputSubmitListener(edt_discuss_content, tv_sub_discuss, iCallback, dialog));
        dialog.setOnDismissListener(new DialogDismissListener(context));
        dialog.show();
        Window window = dialog.getWindow();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        window.setDimAmount(0f);
        edt_discuss_content.requestFocus();
        // Input length is capped by LengthLimitFilter with a limit of 100.
        edt_discuss_content.setFilters(new InputFilter[]{new LengthLimitFilter(100, context)});
        InputMethodManager inputMethodManager = (InputMethodManager) ActivityHolder.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_FORCED opens the keyboard for the focused edit text without a tap from the
            // user.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        return dialog;
    }

    /**
     * matches() needs the whole string within U+4E00..U+9FA5 and at least one character, so "" and
     * mixed text give false.
     */
    public static boolean isChineseText(String input) {
        return Pattern.compile("[\\u4e00-\\u9fa5]+")
                .matcher(input)
                .matches();
    }

    /**
     * Letters only, with at least one: "" and "abc1" give false.
     */
    public static boolean isEnglishText(String input) {
        return Pattern.compile("[A-Za-z]+$")
                .matcher(input)
                .matches();
    }

    /**
     * The * quantifier lets "" match, so an empty string passes; spaces and punctuation fail.
     */
    public static boolean isValidName(String input) {
        return Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]*$")
                .matcher(input)
                .matches();
    }

    /**
     * isEnLanguage 0 selects the surname wording and any other value the given-name wording. The
     * result is "" when the name is valid, otherwise the message. A null input throws at trim.
     */
    public static String validateUserName(int isEnLanguage, String input) {
        String errorMessage = "";
        input = input.trim();
        // 先判断是否有输入
        if (TextUtils.isEmpty(input)) {
            return isEnLanguage == 0 ? "请输入您的姓氏" : ResourceUtils.getString(R.string.please_input_your_name);
        }
        // 判断是否有特殊字符
        Pattern pat = Pattern.compile("^[A-z\\u4e00-\\u9fa5]*$");
        Matcher mat = pat.matcher(input);
        if (!mat.matches()) {
            return "请输入正确的中文或者英文" + (isEnLanguage == 0 ? "姓氏" : "名字");
        }

        // Chinese input may have at most 4 characters and English at most 16, so 18 letters return
        // the 16-character message. Mixed Chinese and English reaches the last branch, which
        // always returns the format message there, because isChineseText is false at that point.
        if (isChineseText(input)) {
            // 判断中文姓氏、名字字数不超过4个字
            if (input.length() > 4) {
                errorMessage = isEnLanguage == 0 ? "中文姓氏不能超过4个字" : "中文名字不能超过4个字";
                return errorMessage;
            }
        } else if (isEnglishText(input)) {
            // 判断英文姓氏、名字字数不超过16个字符
            if (input.length() > 16) {
                errorMessage = isEnLanguage == 0 ? "英文姓氏不能超过16个字符" : "英文名字不能超过16个字符";
                return errorMessage;
            }
        } else {
            // 姓名中英文混合
            if (!(isChineseText(input) && isEnglishText(input))) {
                return "请输入正确的中文或者英文" + (isEnLanguage == 0 ? "姓氏" : "名字");
            }
        }
        return "";
    }

    /**
     * Unlike validateUserName, emptiness is checked before trimming, digits are allowed, and the
     * limits are 8 Chinese or 32 English characters. Text that mixes scripts or contains digits,
     * such as "Li3", has no length limit and returns "".
     */
    public static String validateRealName(String input) {
        String errorMessage = "";
        // 先判断是否有输入姓名
        if (TextUtils.isEmpty(input)) {
            return ResourceUtils.getString(R.string.input_your_name);
        }

        // 去除两端空格
        input = input.trim();
        if (TextUtils.isEmpty(input)) {
            return ResourceUtils.getString(R.string.input_your_name);
        }

        // 判断是否有特殊字符
        if (!isValidName(input)) {
            return ResourceUtils.getString(R.string.name_cannot_has_special_character);
        }

        if (isChineseText(input)) {
            // 判断中文姓名，名字字数不超过8个字
            if (input.length() > 8) {
                errorMessage = ResourceUtils.getString(R.string.chinese_name_max_8);
                return errorMessage;
            }
        } else if (isEnglishText(input)) {
            // 判断英文姓名，名字字数不超过32个字符
            if (input.length() > 32) {
                errorMessage = ResourceUtils.getString(R.string.en_name_max_32);
                return errorMessage;
            }
        }
        return "";
    }

    /**
     * Returns the Type of the direct superclass's type argument, not an instance: for a class
     * extending Base<String, Integer>, position 1 gives Integer.class. A non-parameterized
     * superclass gives null, an out-of-range position throws ArrayIndexOutOfBoundsException, and
     * the cast to T is unchecked.
     */
    public static <T> T getTypeArgument(Object param, int position) {
        Type genericSuperclass = param.getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            return (T) parameterizedType.getActualTypeArguments()[position];
        } else {
            return null;
        }
    }

    /**
     * Builds the type argument with its no-argument constructor. A missing or inaccessible
     * constructor, a non-parameterized superclass, or a type argument that is itself parameterized
     * (failing the Class cast) gives null after the stack trace is printed.
     */
    public static <T> T newTypeArgumentInstance(Object param, int position) {
        try {
            return (T) ((Class<?>) ((ParameterizedType) param.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[position]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 when a brand-specific Settings.Global key reports gesture navigation. Otherwise it
     * returns the system navigation_bar_height dimension if the navigation bar background view is
     * visible in the activity. The context must be an Activity, or the cast throws.
     */
    public static int getNavigationBarHeight(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String brand = Build.BRAND;
        String settingKey;
        // A missing brand and every brand not matched below use "navigationbar_is_min"; one brand
        // uses "force_fsg_nav_bar" and two others use "navigation_gesture_on".
        if (!TextUtils.isEmpty(brand) && !brand.equalsIgnoreCase("HUAWEI")) {
            if (brand.equalsIgnoreCase("XIAOMI")) {
                settingKey = "force_fsg_nav_bar";
            } else if (brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("OPPO")) {
                settingKey = "navigation_gesture_on";
            } else {
                settingKey = "navigationbar_is_min";
            }
        } else {
            settingKey = "navigationbar_is_min";
        }
        int height = 0;
        // 系统设置为手势导航时没有导航栏
        if (Settings.Global.getInt(contentResolver, settingKey, 0) != 0) {
            return 0;
        }
        Activity activity = (Activity) context;
        View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);
        boolean visible = true;
        int visibility;
        // A missing view counts as hidden, which gives 0.
        if (navigationBar == null || (visibility = navigationBar.getVisibility()) == View.GONE || visibility == View.INVISIBLE) {
            visible = false;
        }
        if (visible) {
            // An identifier of 0 means the dimension does not exist, which leaves height at 0.
            int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                height = activity.getResources().getDimensionPixelSize(identifier);
            }
        }
        return height;
    }

    /**
     * "42" gives 42. "4.2", "abc" or a value beyond the int range give 0 after the stack trace is
     * printed, and null or "" give 0 without parsing.
     */
    public static int parseIntSafe(String param) {
        if (TextUtils.isEmpty(param))
            return 0;
        int parseInt = 0;
        try {
            parseInt = Integer.valueOf(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseInt;
    }

    /**
     * Null, "" and "0" all become "".
     */
    public static String emptyIfZero(String value) {
        return "0".equals(value) || TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Only an 11-character string is masked, so "12345678901" becomes "123****8901"; any other
     * length, null or "" gives "".
     */
    public static String maskPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()) : "";
    }

    /**
     * Big-endian: 0x01020304 fills bytes[offset..offset+3] with 01 02 03 04, and offset+3 must lie
     * inside the array.
     */
    public static void writeInt(byte[] bytes, int offset, int value) {
        bytes[offset + 0] = (byte) (value >> 24);
        bytes[offset + 1] = (byte) (value >> 16);
        bytes[offset + 2] = (byte) (value >> 8);
        bytes[offset + 3] = (byte) (value >> 0);
    }

    /**
     * Writes two bytes big-endian, high byte first.
     */
    public static void writeShort(byte[] bytes, int offset, short value) {
        bytes[offset + 0] = (byte) (value >> 8);
        bytes[offset + 1] = (byte) (value >> 0);
    }

    /**
     * Masking each byte with 0xff stops sign extension, so bytes FF 00 00 01 read back as
     * 0xFF000001.
     */
    public static int readInt(byte[] bytes, int offset) {
        return ((bytes[offset + 0] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16) | ((bytes[offset + 2] & 0xff) << 8) | ((bytes[offset + 3] & 0xff) << 0);
    }

    /**
     * Only the low byte needs a mask, because the short cast drops the extra bits that sign
     * extension puts on the high byte; FF 80 gives -128 (0xFF80).
     */
    public static short readShort(byte[] bytes, int offset) {
        return (short) ((bytes[offset + 0] << 8) | (bytes[offset + 1] & 0xff));
    }


    /**
     * Reads the province.json asset fully in 8192-byte chunks. Any failure to open or read leaves
     * the JSON text empty instead of throwing, and the text is then parsed with the type from
     * ProvinceListToken.
     */
    public static List<ProvinceInfo> loadProvinces() {
        String JsonContent;
        try {
            InputStream stream = ActivityHolder.getAppContext().getAssets().open("province.json");
            byte[] bytes;
            if (stream == null) {
                bytes = null;
            } else {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = stream.read(buffer, 0, 8192)) != -1) {
                        output.write(buffer, 0, read);
                    }
                    bytes = output.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                    bytes = null;
                } finally {
                    // The stream is closed in finally whether or not reading failed, and a failing
                    // close is only printed.
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bytes != null) {
                if (StringUtils.isSpace(null)) {
                    JsonContent = new String(bytes);
                } else {
                    try {
                        JsonContent = new String(bytes, (String) null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        JsonContent = "";
                    }
                }
            } else {
                JsonContent = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            JsonContent = "";
        }
        Type jsonType = new ProvinceListToken().getType();
        // 将json数据变成自定义的实体类模型
        return JsonUtils.fromJson(JsonContent, jsonType);
    }

    /**
     * Null key and trust managers make SSLContext.init use the platform defaults; any failure is
     * rethrown as an unchecked RuntimeException.
     */
    public static SSLSocketFactory getTlsSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Holds the cached result of getClientId; it stays null after a failed read, so the next call
     * tries again.
     */
    public static String sClientId;


    /**
     * Synchronized for threads in this process, while the FileLock also orders access across
     * processes. The id is the file's first line, else the "mars_core_uid" preference, else
     * ANDROID_ID, else a random UUID; the last two get the current milliseconds appended. When the
     * file was empty, the value found is written to it, so later calls read the same id.
     */
    public static synchronized String getClientId() {
        if (sClientId != null) {
            return sClientId;
        }
        String cid = null;
        try (RandomAccessFile file = new RandomAccessFile(ActivityHolder.getAppContext().getFilesDir().getAbsoluteFile() + "/.wfcClientId", "rw")) {
            FileLock lock = file.getChannel().lock();

            // readLine returns null for an empty file, and the isEmpty test treats that like an
            // empty line.
            cid = file.readLine();
            if (TextUtils.isEmpty(cid)) {
                cid = PreferenceManager.getDefaultSharedPreferences(ActivityHolder.getAppContext()).getString("mars_core_uid", "");
                if (TextUtils.isEmpty(cid)) {
                    try {
                        cid = Settings.Secure.getString(ActivityHolder.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(cid)) {
                        cid = UUID.randomUUID().toString();
                    }
                    cid += System.currentTimeMillis();
                }
                // Writes at the current file position, which is the start of the file when it was
                // empty.
                file.writeBytes(cid);
            }
            lock.release();
        } catch (Exception e) {
            // After a failure cid may still be null, and null is then cached and returned.
            e.printStackTrace();
            Log.e("getClientError", e.getMessage() + "");

        }
        sClientId = cid;
        return cid;
    }

    public static int sCounter = 0;


    public static BaseStyleBean sBaseStyle, sSecondaryStyle, sTertiaryStyle;

    // Other names and arities the callers use for the members above.
    public static void loadImage(Context ctx, ImageView imageView, String imageUrl, int placeholderResId) { loadImageWithPlaceholder(ctx, imageView, imageUrl, placeholderResId); }
    /** Opens the route; for a fragment route, returns the fragment. */
    public static Object navigate(String routerPath) { return navigateForFragment(routerPath); }
    /**
     * Overloads are chosen by static type: a String argument goes through navigateWithString as a
     * string extra, while a String held in an Object variable goes through navigateWithParam as an
     * object extra, both under "parameter".
     */
    public static void navigate(String routerPath, String parameter) { navigateWithString(routerPath, parameter); }
    public static void navigate(String routerPath, Object parameter) { navigateWithParam(routerPath, parameter); }
    public static void navigate(String routerPath, String parameter, String host, String orgId) { navigateWithHostAndOrg(routerPath, parameter, host, orgId); }
    public static void openDetail(String routerPath, String parameter, String host, String orgId) { navigateWithHostAndOrg(routerPath, parameter, host, orgId); }
    public static void navigation(String routerPath, Object parameter) { navigateWithParam(routerPath, parameter); }
    /**
     * This four-argument form also sends type and, under "from", orderStatus, which the
     * two-argument navigation does not.
     */
    public static void navigation(String routerPath, ShopParam parameter, int type, int orderStatus) { navigateToShop(routerPath, parameter, type, orderStatus); }
    public static void navigateWithData(String routerPath, Object shopParam, Object topicBean, String topicId) { openTopic(routerPath, shopParam, topicBean, topicId); }
    public static BaseSupportFragment getFragment(String routerPath) { return navigateForFragment(routerPath); }
    public static void openService(String routerPath, String parameter) { navigateWithString(routerPath, parameter); }
    /**
     * Alias of openWebView, so no title is sent.
     */
    public static void openLinkUrl(String url) { openWebView(url); }
    /** The shop home ("/shop/main") for the param; a brand named without a store enters its store the shop's store search finds, as an org's home does. */
    public static void openShop(ShopParam param) {
        // A store id, or the lack of a brand id, leads straight to "/shop/main". Only a brand with
        // no store is handed to the org service's orgIndexEnterShop, with true as its second
        // argument. A null param throws.
        if (TextUtils.isEmpty(param.getStoreId()) && !TextUtils.isEmpty(param.getBrandId())) {
            OrgParam org = new OrgParam();
            org.setOrgId(param.getOrgId());
            org.setBrandId(param.getBrandId());
            // Both the resolved shop domain and its raw JSON are copied onto the org parameter.
            org.setPrivateDomain(param.getShopPrivateDomain());
            org.setPrivateDomainJson(param.getPrivateDomainJson());
            com.garrario.module_base.interfaces.service.OrgServiceProvider.get().orgIndexEnterShop(org, true);
            return;
        }
        navigateWithShopParam("/shop/main", param);
    }
    public static void startShopHome(ShopParam param) { openShop(param); }
    public static void openHome(ShopParam param) { openShop(param); }
    public static void startCardDetail(ShopParam param, int sign) { openShopCard(param, sign); }
    /**
     * This and the next two aliases all forward to putShopDomain, so empty domains are ignored by
     * them too.
     */
    public static void saveShopDomain(String shopDomain) { putShopDomain(shopDomain); }
    public static void setPrivateDomain(String shopDomain) { putShopDomain(shopDomain); }
    public static void saveShopPrivateDomain(String shopDomain) { putShopDomain(shopDomain); }
    public static boolean hasPermissions(Activity activity, String... permissions) { return hasAllPermissions(activity, permissions); }
    public static boolean hasPermission(Activity activity, String... permissions) { return hasAllPermissions(activity, permissions); }
    public static void requestPermission(Activity activity, PermissionCallback callback, String... permissions) { requestPermissions(activity, callback, permissions); }
    public static boolean isPackageInstalled(Context context, String packageName) { return isAppInstalled(context, packageName); }
    public static long calcTimeDifference(String time, long offset) { return getRemainingTime(time, offset); }
    public static String formatMoney(double price) { return formatPrice(price); }
    public static void setPrice(TextView textView, double price) { setPriceSize15(textView, price); }
    public static void setOriginalPrice(TextView textView, double price) { setStrikePrice(textView, price); }
    /**
     * Keeps the 0 fallback for null, empty or unparsable input.
     */
    public static int parseInt(String param) { return parseIntSafe(param); }
    public static String formatTitle(String str) { return shortenTitle(str); }
    public static String formatContent(String str) { return shortenTitle(str); }
    public static String joinToString(List<String> list) { return joinWithComma(list); }
    public static <T> T newInstanceOfTypeArg(Object param, int position) { return newTypeArgumentInstance(param, position); }
    /**
     * Delegates to ActivityHolder.getColor with a color resource id.
     */
    public static int getColor(int colorId) { return ActivityHolder.getColor(colorId); }

    /** Back to the first screen of the stack: every activity above it finishes. */
    public static void backToHome() {
        // With an empty or one-entry list the loop finishes nothing.
        List<Activity> activities = ActivityUtils.getActivityList();
        // The list starts with the top activity, so the last one is kept.
        for (int i = 0; i < activities.size() - 1; i++) {
            // finish() only asks each activity to close; each one then leaves through its normal
            // lifecycle.
            activities.get(i).finish();
        }
    }
}

/*
 * Static shortcuts that build and show the module's dialogs, popups and pickers in one call,
 * keeping no state between calls. The bottom-list and confirm wrappers pass fixed labels or empty
 * strings, relying on each builder's show() to hide views with empty text. The share helpers all
 * end in ShareDialog, and three of them attach a listener that just shows a toast. The input
 * dialog uses the platform AlertDialog, and the address pickers use the XUI options picker.
 */
package com.garrario.module_base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.DemoDataProvider;
import com.garrario.module_base.MenuPopup;
import com.garrario.module_base.NavPageBean;
import com.garrario.module_base.ProvinceInfo;
import com.garrario.module_base.R;
import com.garrario.module_base.view.popmenu.MenuTextPopup;
import com.garrario.wulianjiayuan.Platform;
import com.garrario.wulianjiayuan.UmengShare;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.dialog.strategy.InputCallback;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 封装Dialog
 * </pre>
 */
public class DialogUtils {

    /**
     * 底部列表提示对话框
     */
    public static BaseDialog bottomDialog(Context c, String title, String cancel, List<String> data, BottomItemListDialog.OnListener listener) {
        // Touches outside do not close this dialog, so only a row tap or the cancel view does. The
        // shown BaseDialog is returned so the caller can dismiss it.
        return new BottomItemListDialog.Builder(c)
                .setTitle(title)
                .setCancelTitle(cancel)
                .setList(data)
                .setListener(listener)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * 确定取消对话框
     */
    public static void confirmCancelDialog(Context c, String title, String content, String confirm, String cancel, ConfirmCancelDialog.OnListener listener) {
        // Nothing is returned, so the caller cannot dismiss this dialog except through its
        // buttons.
        new ConfirmCancelDialog.Builder(c)
                .setTitle(title)
                .setContent(content)
                .setConfirm(confirm)
                .setCancel(cancel)
                .setGravity(Gravity.CENTER)
                .setListener(listener)
                .show();
    }

    public static void contentDefineDialog(Context c, String content, ConfirmCancelDialog.OnListener listener) {
        // The empty cancel text hides the cancel button, leaving "确定" as the only way out.
        confirmCancelDialog(c, "", content, "确定", "", listener);
    }

    /**
     * 确定取消对话框
     */
    public static void contentDialog(Context c, String content, ConfirmCancelDialog.OnListener listener) {
        // Both texts are non-empty, so both buttons are shown.
        confirmCancelDialog(c, "", content, "确定", "取消", listener);
    }

    public static void shareDetails(Context context,String title, String description, String logo, String url){
        // The target URL is derived from url by NavPageBean.normalUrlToShareUrl, then passed to
        // the overload below.
        shareDetails(context,title, description, logo, url, NavPageBean.normalUrlToShareUrl(url));
    }

    public static void shareDetails(Context context,String title, String description, String logo, String url,String targetUrl){
        // Forwards unchanged to the six-argument shareDialog, which also sets the target URL.
        shareDialog(context, title, description, logo, url, targetUrl);
    }

    public static void shareDialog(Context context,String title, String description, String logo, String url) {
        // Sets no target URL. Each outcome only shows a short toast.
        new ShareDialog.Builder(context)
                .setShareTitle(title)
                .setShareDescription(description)
                .setShareLogo(logo)
                .setShareUrl(url)
                .setListener(new UmengShare.OnShareListener() {
                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.showShort("分享取消");
                    }

                    @Override
                    public void onError(Platform platform, Throwable t) {
                        ToastUtils.showShort("分享出错");
                    }

                    @Override
                    public void onSucceed(Platform platform) {
                        ToastUtils.showShort("分享成功");
                    }
                })
                .show();
    }

    public static void shareDialog(Context context,String title, String description, String logo, String url,UmengShare.OnShareListener listener) {
        // Like the method above, but the caller handles the share outcome.
        new ShareDialog.Builder(context)
                .setShareTitle(title)
                .setShareDescription(description)
                .setShareLogo(logo)
                .setShareUrl(url)
                .setListener(listener)
                .show();
    }



    public static void shareDialog(Context context,String title, String description, String logo, String url,String targetUrl) {
        // Same as the five-argument toast version, plus setShareTaregtUrl.
        new ShareDialog.Builder(context)
                .setShareTitle(title)
                .setShareDescription(description)
                .setShareLogo(logo)
                .setShareUrl(url)
                .setShareTaregtUrl(targetUrl)
                .setListener(new UmengShare.OnShareListener() {
                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.showShort("分享取消");
                    }

                    @Override
                    public void onError(Platform platform, Throwable t) {
                        ToastUtils.showShort("分享出错");
                    }

                    @Override
                    public void onSucceed(Platform platform) {
                        ToastUtils.showShort("分享成功");
                    }
                })
                .show();
    }



    /**
     * 底部提示列表，包含取消按钮
     */
    public static void showCancelBottomDialog(Context c, List<String> data, BottomItemListDialog.OnListener listener) {
        // The empty title hides the title view, and "取消" shows the cancel view. The dialog itself
        // is not returned.
        bottomDialog(c, "", "取消", data, listener);
    }

    /**
     * 底部提示列表，包含顶部提示
     */
    public static BaseDialog showTitleBottomDialog(Context c, String title, List<String> data, BottomItemListDialog.OnListener listener) {
        // The empty cancel text hides the cancel view, so the dialog closes only when a row is
        // tapped.
        return bottomDialog(c, title, "", data, listener);
    }

    /**
     * 带输入框的对话框，边距由外层 FrameLayout 提供
     */
    public static Dialog showInputDialog(Context c, int icon, String title, String message, @NonNull final InputInfo inputInfo, final InputCallback inputCallback, String positiveText, final DialogInterface.OnClickListener listener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        // The EditText is wrapped in a FrameLayout so that side margins can be set on it.
        FrameLayout mFrameLayout = new FrameLayout(c);
        final EditText etInput = new EditText(c, null, 0, R.style.EditTextStyle);
        etInput.setHint(inputInfo.getHint());
        etInput.setText(inputInfo.getPreFill());
        mFrameLayout.addView(etInput);
        // The cast holds because FrameLayout.addView gives a child without layout params
        // FrameLayout's own default params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) etInput.getLayoutParams();
        // Adds 15dp, converted to pixels, on the left and right of the input only.
        params.setMargins(DensityUtils.dp2px(c, 15), 0, DensityUtils.dp2px(c, 15), 0);
        etInput.setLayoutParams(params);

        return new AlertDialog.Builder(c)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setView(mFrameLayout)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On the positive button, the caller's listener runs first, then
                        // inputCallback receives the current text. Either may be null and is then
                        // skipped.
                        if (null != listener) {
                            listener.onClick(dialog, which);
                        }
                        if (null != inputCallback) {
                            inputCallback.onInput(dialog, etInput.getText().toString());
                        }
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    public static void showMenuPopup(Context context, View anchor, MenuPopup.OnListener listener) {
        // Items come from DemoDataProvider.getMenu(). The popup has no background dim and sits at
        // the top right of the anchor, shifted 45dp on the x axis.
        new MenuPopup.Builder(context)
                .setList(DemoDataProvider.getMenu())
                .setBackgroundDimAmount(0.0f)
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setXOffset(DensityUtils.dp2px(context, 45))
                .setListener(listener)
                .showAsDropDown(anchor);
    }

    public static void showMenuTextPopup(Context context, View anchor, MenuPopup.OnListener listener) {

        // No list is set here. Negative 45dp offsets move the popup left and up from the anchor.
        new MenuPopup.BuilderText(context)
                .setBackgroundDimAmount(0.0f)
                .setGravity(Gravity.RIGHT | Gravity.BOTTOM)
                .setXOffset(-DensityUtils.dp2px(context, 45))
                .setYOffset(-DensityUtils.dp2px(context, 45))
                .setListener(listener)
                .showAsDropDown(anchor);
    }

    public static void showPickerAddress(Context context, List<ProvinceInfo> list, List<List<String>> areaList, OnOptionsSelectListener listener) {
        // Centre text uses color_text_333333 and items use size 20. The picker is built and filled
        // anew on each call.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, listener)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_text_333333))
                .setContentTextSize(20).build();

        // Two levels: areaList.get(i) holds the second-column options for list.get(i).
        optionsPickerView.setPicker(list, areaList);
        optionsPickerView.show();
    }

    public static void showPickerAddress(Context context, List<ProvinceInfo> list, List<List<String>> cityList, List<List<List<String>>> districtList , OnOptionsSelectListener listener) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, listener)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_text_333333))
                .setContentTextSize(20).build();

        // Three levels: cityList.get(i) belongs to province i, and districtList.get(i).get(j)
        // belongs to city j of that province.
        optionsPickerView.setPicker(list, cityList, districtList);
        optionsPickerView.show();
    }

    public static void showTextMenuPopup(Context context, boolean isMember, View anchor, MenuTextPopup.OnListener listener) {
        new MenuTextPopup.Builder(context)
                .setList(isMember ? DemoDataProvider.getShopMenuMember() : DemoDataProvider.getShopMenuRegister())
                .setBackgroundDimAmount(0.0f)
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setYOffset(-DensityUtils.dp2px(context, 6))
                .setListener(listener)
                .showAsDropDown(anchor);
    }
}

/*
 * Static helpers that build and show the app's dialogs, popups and pickers, so a screen opens one
 * with a single call instead of configuring each builder itself. Most methods create a fresh
 * builder, apply the arguments and show it at once. bottomDialog and showTitleBottomDialog return
 * the shown BaseDialog, showInputDialog returns the shown AlertDialog, and confirmCancelDialog3
 * returns a builder that has not been shown. Several overloads pass through to one another:
 * shareDetails leads into shareDialog, and contentDialog and contentDefineDialog lead into
 * confirmCancelDialog. The only shared state is the single loading dialog, which showLoadingDialog
 * creates or reuses and dismissLoadingDialog hides.
 */
package com.garrario.module_base.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.ProvinceInfo;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.provider.DemoDataProvider;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.view.popmenu.MenuTextPopup;
import com.garrario.wulianjiayuan.Platform;
import com.garrario.wulianjiayuan.UmengShare;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputCallback;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.List;

public class DialogUtils {
    /**
     * One loading dialog is shared by all callers. It is rebuilt when showLoadingDialog is called
     * with a context other than the one it was built for, and reused otherwise.
     */
    private static MiniLoadingDialog mMiniLoadingDialog;

    /**
     * 分享带举报的dialog
     */
    public static void ShareWithReportDialog(Context context, String shareTitle, String shareDescription, String shareLogo, String shareUrl, String shareTaregtUrl, String userId, String id, String type, DislikeCallback callBack) {
        // Builds the share sheet that also offers report and hide-link actions. The click listener
        // below sorts taps by view id, and the share listener turns platform outcomes into short
        // toasts.
        new ShareWithReportDialog.Builder(context)
                .setShareTitle(shareTitle)
                .setShareDescription(shareDescription)
                .setShareLogo(shareLogo)
                .setShareTaregtUrl(shareTaregtUrl)
                .setShareUrl(shareUrl)
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A report tap opens the report screen through the router with the id,
                        // type and userId arguments, then returns so nothing is copied to the
                        // clipboard.
                        if (v.getId() == R.id.tv_report) {
                            ARouter.getInstance().build("/im/report")
                                    .withString("id", id)
                                    .withString("type", type)
                                    .withString("userId", userId).navigation();
                            return;
                        }
                        // A hide-link tap only notifies the caller and returns; when callBack is
                        // null the tap does nothing.
                        if (v.getId() == R.id.tv_hide_link) {
                            if (callBack != null) {
                                callBack.dislike();
                            }
                            return;
                        }
                        // Any other click id that reaches this listener copies shareUrl, not
                        // shareTaregtUrl, to the clipboard as plain text. A null clipboard service
                        // skips the copy without any message.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard == null) return;
                        ClipData clip = ClipData.newPlainText("messageContent", shareUrl);
                        clipboard.setPrimaryClip(clip);
                    }
                }).setListener(new UmengShare.OnShareListener() {
            @Override
            public void onCancel(Platform platform) {
                ToastUtils.showShort("分享取消");
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                // A NameNotFoundException means the chosen platform's app is missing, so the toast
                // names the platform; any other error gets the generic failure text.
                ToastUtils.showShort(throwable instanceof PackageManager.NameNotFoundException ? platform.name() + " is not installed" : "分享出错");
            }

            @Override
            public void onSucceed(Platform platform) {
                ToastUtils.showShort("分享成功");
            }
        })
                .show();
    }

    /**
     * Shows a bottom list at once and returns the shown dialog so the caller can dismiss it later.
     * The title and cancel text are passed to the builder unchanged.
     */
    public static BaseDialog bottomDialog(Context context, String title, String cancel, List<String> stringList, BottomItemListDialog.OnListener onListener, boolean canceledOnTouchOutside) {
        return new BottomItemListDialog.Builder(context)
                .setTitle(title)
                .setCancelTitle(cancel)
                .setList(stringList)
                .setListener(onListener)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .show();
    }

    /**
     * Centered confirm/cancel dialog that does not close on an outside touch, so the user has to
     * answer with one of its buttons.
     */
    public static void confirmCancelDialog(Context context, String title,
                                           String content, String confim, String cancel,
                                           ConfirmCancelDialog.OnListener onListener) {
        new ConfirmCancelDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setConfirm(confim)
                .setCancel(cancel)
                .setGravity(Gravity.CENTER)
                .setListener(onListener)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Same as confirmCancelDialog but takes an OnListener2, and leaves outside-touch cancelling at
     * the builder's default.
     */
    public static void confirmCancelDialog2(Context context, String title,
                                            String content, String confim, String cancel,
                                            ConfirmCancelDialog.OnListener2 onListener) {
        new ConfirmCancelDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setConfirm(confim)
                .setCancel(cancel)
                .setGravity(Gravity.CENTER)
                .setListener2(onListener)
                .show();
    }

    /**
     * Returns the configured builder without showing it. The caller can add further settings and
     * must call show itself. Outside touches do not cancel it.
     */
    public static ConfirmCancelDialog.Builder confirmCancelDialog3(Context context, String title,
                                                                   String content, String confim, String cancel,
                                                                   ConfirmCancelDialog.OnListener2 onListener) {
        return new ConfirmCancelDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setConfirm(confim)
                .setCancel(cancel)
                .setGravity(Gravity.CENTER)
                .setListener2(onListener)
                .setCanceledOnTouchOutside(false);
    }


    /**
     * Single-answer notice that passes an empty title and an empty cancel label, with only the
     * confirm label set.
     */
    public static void contentDefineDialog(Context context, String content, ConfirmCancelDialog.OnListener onListener) {
        confirmCancelDialog(context, "", content, "确定", "", onListener);
    }

    /**
     * Differs from contentDefineDialog only by supplying a cancel label.
     */
    public static void contentDialog(Context context, String content, ConfirmCancelDialog.OnListener onListener) {
        confirmCancelDialog(context, "", content, "确定", "取消", onListener);
    }

    /**
     * Does nothing when no loading dialog exists or when it is already hidden, so it may be called
     * without checking first.
     */
    public static void dismissLoadingDialog() {
        if (mMiniLoadingDialog != null && mMiniLoadingDialog.isShowing()) {
            mMiniLoadingDialog.dismiss();
        }
    }

    /**
     * Derives the share target from shareUrl with NavPageBean.normalUrlToShareUrl, then passes it
     * to the overload that takes a target URL.
     */
    public static void shareDetails(Context context, String shareTitle, String shareDescription, String shareLogo, String shareUrl) {
        shareDetails(context, shareTitle, shareDescription, shareLogo, shareUrl, NavPageBean.normalUrlToShareUrl(shareUrl));
    }

    /**
     * Passes straight through to the shareDialog overload that takes a target URL.
     */
    public static void shareDetails(Context context, String shareTitle, String shareDescription, String shareLogo, String shareUrl, String shareTaregtUrl) {
        shareDialog(context, shareTitle, shareDescription, shareLogo, shareUrl, shareTaregtUrl);
    }

    /**
     * Share sheet with no target URL that reports cancel, error and success as short toasts.
     * Unlike ShareWithReportDialog, every error here gets the same generic toast.
     */
    public static void shareDialog(Context context, String shareTitle, String shareDescription, String shareLogo, String shareUrl) {
        new ShareDialog.Builder(context)
                .setShareTitle(shareTitle)
                .setShareDescription(shareDescription)
                .setShareLogo(shareLogo)
                .setShareUrl(shareUrl)
                .setListener(new UmengShare.OnShareListener() {
                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.showShort("分享取消");
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {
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
     * Variant where the caller supplies the share listener, so this method shows no toasts of its
     * own.
     */
    public static void shareDialog(Context context, String shareTitle, String shareDescription, String shareLogo, String shareUrl, UmengShare.OnShareListener onShareListener) {
        new ShareDialog.Builder(context)
                .setShareTitle(shareTitle)
                .setShareDescription(shareDescription)
                .setShareLogo(shareLogo)
                .setShareUrl(shareUrl)
                .setListener(onShareListener)
                .show();
    }

    /**
     * Same as the five-argument shareDialog, but it also sets the target URL.
     */
    public static void shareDialog(Context context, String shareTitle, String shareDescription, String shareLogo, String shareUrl, String shareTaregtUrl) {
        new ShareDialog.Builder(context)
                .setShareTitle(shareTitle)
                .setShareDescription(shareDescription)
                .setShareLogo(shareLogo)
                .setShareTaregtUrl(shareTaregtUrl)
                .setShareUrl(shareUrl)
                .setListener(new UmengShare.OnShareListener() {
                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.showShort("分享取消");
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {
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
     * Shows the publish menu as a bottom sheet. Each tap first dismisses the sheet, and then the
     * branch for the tapped row runs.
     */
    public static void showBottomSheetListDialog(Context context) {

        final BottomSheetDialog setDialog = new BottomSheetDialog(context);

        View.OnClickListener onClickListener = (View.OnClickListener) v -> {
            setDialog.dismiss();
            // Close needs nothing beyond the dismissal above. A tap on the need-publish row
            // matches none of the branches, so it also only dismisses the sheet.
            if (v.getId() == R.id.iv_close) {//关闭
            } else if (v.getId() == R.id.ll_news_publish) {//发布文章
                RouterUtil.navActivity("/publish/article", UserNManager.getUserNManager().getCurrentOrg());
            } else if (v.getId() == R.id.ll_act_publish) {//发布活动
                // Publishing an activity is allowed only when the currently selected org's id
                // equals the user's own org id; otherwise a toast is shown instead of navigating.
                String id=    UserNManager.getUserNManager().getMyOrgId();
                if (UserNManager.getUserNManager().getCurrentOrg().getOrgId().equals(id)) {
                    RouterUtil.navActivity("/publish/ACT");
                } else {
                    ToastUtils.showShort(R.string.main_activity_publish_no);

                }
            }

        };
        // The layout is inflated with a null parent, so the layout_ attributes on its root are not
        // applied from XML.
        View view = LayoutInflater.from(context).inflate(R.layout.main_layout_dailog_publish, null);
        view.findViewById(R.id.ll_news_publish).setOnClickListener(onClickListener);//发布文章
        view.findViewById(R.id.ll_act_publish).setOnClickListener(onClickListener);//发布活动
        view.findViewById(R.id.ll_need_publish).setOnClickListener(onClickListener);//需求
        view.findViewById(R.id.iv_close).setOnClickListener(onClickListener);

        setDialog.setContentView(view);
        setDialog.setCancelable(true);
        setDialog.setCanceledOnTouchOutside(true);
        // The window is null-checked before any styling. The design_bottom_sheet container is made
        // transparent so only the inflated layout's own background shows, and the window is set to
        // full width with wrapped height.
        if (setDialog.getWindow() != null) {
            FrameLayout bottomSheet = setDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            setDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            setDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setDialog.show();
    }

    public static void showCancelBottomDialog(Context context, List<String> stringList, BottomItemListDialog.OnListener onListener) {
        bottomDialog(context, "", "取消", stringList, onListener, true);
    }

    /**
     * Wraps a themed EditText in an AlertDialog and returns the dialog already shown. inputInfo is
     * required because its hint and pre-fill are read unconditionally.
     */
    public static Dialog showInputDialog(Context context, int icon, String iitle, String msg, @NonNull InputInfo inputInfo, InputCallback inputCallback,
                                         String positionText, DialogInterface.OnClickListener onClickListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        FrameLayout container = new FrameLayout(context);
        EditText etInput = new EditText(context, null, 0, R.style.EditTextStyle);
        etInput.setHint(inputInfo.getHint());
        etInput.setText(inputInfo.getPreFill());
        // The field must be added before its layout params are read. addView gives it FrameLayout
        // default params, which makes the cast below valid and non-null.
        container.addView(etInput);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) etInput.getLayoutParams();
        // Sets a 15dp margin on the left and right of the field; at a density of 2.0 that comes to
        // 30px on each side.
        params.setMargins(DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 15), 0);
        etInput.setLayoutParams(params);
        return new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(iitle)
                .setMessage(msg)
                .setView(container)
                .setPositiveButton(positionText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The plain positive-button listener runs first, then inputCallback
                        // receives the current text untrimmed; either one may be null. AlertDialog
                        // itself dismisses the dialog after a button press.
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, which);
                        }
                        if (inputCallback != null) {
                            inputCallback.onInput(dialog, etInput.getText().toString());
                        }
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Reuses the shared instance while the context is the same. Cancelable lets back close it.
     */
    public static void showLoadingDialog(Context context) {
        // Builds a new instance when none exists or when its owner differs from context. Only an
        // Activity context is set as owner, so with any other kind of context the check cannot
        // match and every call builds a new dialog.
        if (mMiniLoadingDialog == null || mMiniLoadingDialog.getOwnerActivity() != context) {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(context);
            mMiniLoadingDialog.setCancelable(true);
            if (context instanceof Activity) {
                mMiniLoadingDialog.setOwnerActivity((Activity) context);
            }
        }
        // Reuse means repeated calls from the same Activity show the one existing dialog rather
        // than stacking new ones.
        mMiniLoadingDialog.show();
    }

    /**
     * 弹出菜单
     */
    public static void showMenuPopup(Context context, View anchor, MenuPopup.OnListener onListener) {
        // Anchored drop-down using the fixed menu list from DemoDataProvider, with no dimming,
        // aligned top-right and offset 45dp on the x axis.
        new MenuPopup.Builder(context)
                .setList(DemoDataProvider.getMenu())
                .setBackgroundDimAmount(0f) //黑色蒙层0-1
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setXOffset(DensityUtils.dp2px(context, 45)) //x方向偏移
                .setListener(onListener)
                .showAsDropDown(anchor);
    }

    /**
     * 弹出菜单
     *
     */
    public static void showMenuTextPopup(Context context, View anchor, MenuPopup.OnListener onListener) {
        // The text variant sets no list here, aligns bottom-right and offsets both axes by -45dp
        // relative to the anchor.
        new MenuPopup.BuilderText(context)
                .setBackgroundDimAmount(0f) //黑色蒙层0-1
                .setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setXOffset(-DensityUtils.dp2px(context, 45)) //x方向偏移
                .setYOffset(-DensityUtils.dp2px(context, 45)) //y方向偏移
                .setListener(onListener)
                .showAsDropDown(anchor);
    }

    /****
     * 地址选择
     */
    public static void showPickerAddress(Context context, List<ProvinceInfo> provinceInfos, List<List<String>> cityList, OnOptionsSelectListener onOptionsSelectListener) {
        // Two-column linked picker: index i of cityList holds the second-column entries for
        // provinceInfos.get(i), so the two lists must line up index by index.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_text_333333))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(provinceInfos, cityList);
        pvOptions.show();
    }

    /**
     * Three-column version, where areaList.get(i).get(j) holds the third-column entries for
     * province i and city j.
     */
    public static void showPickerAddress(Context context, List<ProvinceInfo> provinceInfos, List<List<String>> cityList, List<List<List<String>>> areaList, OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_text_333333))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(provinceInfos, cityList, areaList);
        pvOptions.show();
    }

    /**
     * 弹出菜单
     * isMember 是否已加入 加入弹框
     */
    public static void showTextMenuPopup(Context context, boolean isMember, View anchor, MenuTextPopup.OnListener onListener) {
        // The menu contents depend on isMember: members get the member list and everyone else gets
        // the register list. Gravity.END follows the layout direction.
        new MenuTextPopup.Builder(context)
                .setList(isMember ? DemoDataProvider.getShopMenuMember() : DemoDataProvider.getShopMenuRegister())
                .setBackgroundDimAmount(0f) //黑色蒙层0-1
                .setGravity(Gravity.TOP | Gravity.END)
                .setListener(onListener)
                .showAsDropDown(anchor);
    }

    /**
     * 底部菜单标题
     *
     * @param context
     * @param title        标题
     * @param stringList   列表
     * @param onListener   回调
     */
    public  static BaseDialog showTitleBottomDialog(Context context,String title,  List<String> stringList, BottomItemListDialog.OnListener onListener) {
      // Titled bottom list with an empty cancel label that closes when the user touches outside
      // it.
      return bottomDialog(context, title, "", stringList, onListener, true);
    }
}

/*
 * Bridges the page's JavaScript to native features and is registered on the web view as "android".
 * WebView calls the annotated methods off the main thread, so UI work such as closing the
 * activity, toggling the title bar, showing the share dialog, navigating and previewing images is
 * posted through deliver to the main looper. The host activity supplies tempParam, which is handed
 * back to the page, and may supply a media list that openImage previews. getAppDefaultMessage
 * returns a JSON snapshot of user, server and status-bar data. It includes the login tokens only
 * when the current page shares scheme and host with the app's base URL.
 */
package com.garrario.module_base.web;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrario.module_base.R;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.ShareBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PictureSelectorUtils;
import com.garrario.module_base.view.dialog.ShareDialog;
import com.garrario.wulianjiayuan.Platform;
import com.garrario.wulianjiayuan.UmengShare;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.List;
import java.util.concurrent.FutureTask;

public class AndroidInterface {
    /**
     * Handler bound to the main looper. Every UI change requested from JavaScript goes through it.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private AgentWeb agent;
    private Activity context;
    /**
     * Starts empty rather than null so the page reads an empty string until the activity sets a
     * value.
     */
    private String tempParam = "";
    private List<LocalMedia> imgList;

    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }

    private void closeActivity() {
        // Always true for the declared Activity type, so this only guards against a null context.
        if (context instanceof Activity) {
            context.finish();
        }
    }

    private void showShareDialog(String param) {
        ShareBean bean = GsonUtils.fromJson(param, ShareBean.class);
        UmengShare.OnShareListener listener = new UmengShare.OnShareListener() {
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
        };
        // The dialog is built here on the main thread, because it is only reached through the post
        // in nativeInterfaceShare.
        new ShareDialog.Builder(context)
                //分享标题（可选）
                .setShareTitle(bean.getShareTitle())
                //分享内容
                .setShareDescription(bean.getShareDescribe())
                //分享logo
                .setShareLogo(bean.getShareSmallImage())
                //分享的链接
                .setShareUrl(bean.getShareUrl())
                //分享的监听
                .setListener(listener)
                .show();
    }

    private void finish() {
        deliver.post(() -> closeActivity());
    }

    private void toggleNavBar(String isShow) {
        // Only the exact string "true" shows the bars and title layout. Any other value hides
        // them.
        boolean show = isShow.equals("true");
        if (context instanceof Activity) {
            ImmersionBar immersionBar = ImmersionBar.with(context);
            if (!show) {
                immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
            } else {
                // When the bars are shown, the title layout is set as ImmersionBar's title bar so
                // it is laid out below the status bar.
                immersionBar.hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(true)
                        .navigationBarDarkIcon(true).navigationBarColor(R.color.navBarColor)
                        .titleBar(context.findViewById(R.id.layout_title));
            }
            immersionBar.init();
            // The title layout is shown or hidden in step with the system bars.
            context.findViewById(R.id.layout_title).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @JavascriptInterface
    public void toPreviewFile(String previewFile) {
    }

    @JavascriptInterface
    public String getAppDefaultMessage() {
        Info info = new Info();
        // The user id is always included. The tokens below are added only when isOwnPage confirms
        // the page comes from the app's server.
        info.setYZN_NUMBER(UserNManager.getUserNManager().getUserId());
        // 登录凭证只交给本应用服务器上的页面
        if (isOwnPage()) {
            info.setYZN_INFO(UserNManager.getUserNManager().getToken());
            info.setYZN_IMINFO(UserNManager.getUserNManager().getImToken());
        }
        info.setYZN_FO(tempParam);
        info.setYZN_BASEURL(URL.getBaseURL());
        // Status bar height converted from pixels to dp and sent as a string, for example 72 px at
        // density 3 gives "24".
        info.setYZN_HEIGHT(String.valueOf(DensityUtils.px2dp(StatusBarUtils.getStatusBarHeight(Utils.getApp()))));
        //需要切换到主线程的信息
        deliver.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Gson serialises Info by its field names, so the page receives keys such as YZN_NUMBER
        // and YZN_BASEURL. Fields left null, such as YZN_INFO on a foreign page, are left out of
        // the JSON by default.
        String jsonString = GsonUtils.toJson(info);
        // 返回内容含登录凭证，不写入日志
        LogUtils.d("getAppDefaultMessage");
        return jsonString;
    }

    /**
     * 当前页面是否与 URL.getBaseURL() 同协议、同主机端口；WebView 只能在主线程读取
     */
    private boolean isOwnPage() {
        // The URL is read on the main thread. From a JavaScript call the task is posted and get
        // blocks the bridge thread until the main thread runs it. On the main thread it runs
        // inline, which avoids waiting on its own queue.
        FutureTask<String> url = new FutureTask<>(() -> agent.getWebCreator().getWebView().getUrl());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            url.run();
        } else {
            deliver.post(url);
        }
        try {
            Uri page = Uri.parse(String.valueOf(url.get()));
            Uri own = Uri.parse(URL.getBaseURL());
            // The authority covers host and port, so a different port or scheme counts as a
            // foreign page. An unparsable or null URL has a null authority and returns false.
            return page.getAuthority() != null && page.getAuthority().equals(own.getAuthority())
                    && TextUtils.equals(page.getScheme(), own.getScheme());
        } catch (Exception e) {
            return false;
        }
    }

    @JavascriptInterface
    public void nativeInterfaceBack(String message) {
        finish();
    }

    @JavascriptInterface
    public void nativeInterfaceShowNav(String isShow) {
        LogUtils.d("nativeInterfaceShowNav:" + isShow);
        //切换到主线程
        deliver.post(() -> toggleNavBar(isShow));
    }

    @JavascriptInterface
    public void nativeInterfaceShare(String param) {
        LogUtils.d("nativeInterfaceShare:" + param);
        //切换到主线程
        deliver.post(() -> showShareDialog(param));
    }

    @JavascriptInterface
    public void nativeInterfaceLogin() {
        // Clears the whole activity stack before opening the login screen, so back cannot return
        // to the web page.
        ActivityUtils.finishAllActivities();
        RouterUtil.navActivity("/sign/Login");
    }

    @JavascriptInterface
    public void nativeInterfaceReleaseSuccess() {
        //切换到主线程
        deliver.post(() -> {
            RouterUtil.navActivity("/publish/success");
        });
    }

    @JavascriptInterface
    public String nativeInterfacePreviewActivity() {
        LogUtils.d("tempParam: " + tempParam);
        // Returns the same value that getAppDefaultMessage sends as YZN_FO.
        return tempParam;
    }

    @JavascriptInterface
    public void openImage(String img) {
        //切换到主线程
        LogUtils.d("openImg" + img);
        deliver.post(() -> previewImage(img));
    }

    private void previewImage(String img) {
        // With no list set, the tap is ignored.
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        int index = 0;
        int size = imgList.size();
        // Picks the first media item whose path matches. If none matches, the preview opens at
        // index 0.
        for (int i = 0; i < size; i++) {
            if (isEqual(imgList.get(i).getPath(), img)) {
                index = i;
                break;
            }
        }
        PictureSelectorUtils.externalPreview(context, index, imgList);
    }

    private boolean isEqual(String b1, String b2) {
        if (TextUtils.isEmpty(b1) || TextUtils.isEmpty(b2)) {
            return false;
        }
        // When both strings contain "&", only the part before the first "&" is compared. For
        // example, "a.jpg&w=1" and "a.jpg&w=2" match. Otherwise the strings must be equal in full,
        // and an empty or null side never matches.
        if (b1.contains("&") && b2.contains("&")) {
            String[] s1 = b1.split("&");
            String[] s2 = b2.split("&");
            return s1[0].equals(s2[0]);
        }
        return b1.equals(b2);
    }

    /**
     * Returns this for chaining. The list is read later, on the main thread, when an image is
     * tapped.
     */
    public AndroidInterface setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
        return this;
    }

    /**
     * js交互需要的参数
     */
    private static class Info {
        private String YZN_NUMBER;
        private String YZN_INFO;
        private String YZN_IMINFO;
        private String YZN_FO;
        private String YZN_BASEURL;
        private String YZN_HEIGHT;

        public void setYZN_NUMBER(String YZN_NUMBER) {
            this.YZN_NUMBER = YZN_NUMBER;
        }

        public void setYZN_INFO(String YZN_INFO) {
            this.YZN_INFO = YZN_INFO;
        }

        public void setYZN_IMINFO(String YZN_IMINFO) {
            this.YZN_IMINFO = YZN_IMINFO;
        }

        public void setYZN_FO(String YZN_FO) {
            this.YZN_FO = YZN_FO;
        }

        public void setYZN_BASEURL(String YZN_BASEURL) {
            this.YZN_BASEURL = YZN_BASEURL;
        }

        public void setYZN_HEIGHT(String YZN_HEIGHT) {
            this.YZN_HEIGHT = YZN_HEIGHT;
        }

        public String getYZN_NUMBER() {
            return YZN_NUMBER;
        }

        public String getYZN_INFO() {
            return YZN_INFO;
        }

        public String getYZN_FO() {
            return YZN_FO;
        }

        public String getYZN_BASEURL() {
            return YZN_BASEURL;
        }

        public String getYZN_HEIGHT() {
            return YZN_HEIGHT;
        }
    }

    public void setTempParam(String tempParam) {
        this.tempParam = tempParam;
    }
}

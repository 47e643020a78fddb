/*
 * Receives the share-page response requested by ShareSession.share() and presents the share
 * according to ShareData.shareType. It clears the session's sharing flag for both null and
 * non-null values, so a new share can start; a null page shows only a failure toast. Normal and
 * report shares fill the dialog's ShareParams with ShareData's texts and image, the server's share
 * URL and a link tag. SMS shares fetch a further URL and pass it to SmsShareObserver, and the
 * WECHAT channel shares a web page directly through the share library.
 */
package app.share.ui;

import app.dialog.ReportClickListener;
import app.dialog.ShareDialog;
import app.dialog.ShareNotifyListener;
import app.dialog.ShareReportDialog;
import app.dialog.ShareToastListener;
import app.share.ShareChannel;
import app.share.ShareListenerRef;
import app.share.ShareParams;
import app.sign.AppInitializer;
import app.util.AppUtils;
import app.viewmodel.main.MainViewModel;
import app.viewmodel.main.StringLiveDataObserver;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.SharePageBean;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Flowable;

public final class ShareResultObserver implements Observer {
    public final ShareSession shareContext;

    @Override
    public final void onChanged(Object value) {
        SharePageBean sharePageBean = (SharePageBean) value;
        if (sharePageBean == null) {
            ToastUtils.showShort(shareContext.activity.getString(R.string.share_fail));
            shareContext.sharing = false;
            return;
        }
        // The organisation logo from the response is used only when no image was set, so an image
        // given by the caller is kept.
        if (TextUtils.isEmpty(shareContext.shareData.imageUrl) && !TextUtils.isEmpty(sharePageBean.getOrgLogo()))
            shareContext.shareData.imageUrl = sharePageBean.getOrgLogo();

        String shareUrl = sharePageBean.getShareUrl();
        shareContext.sharing = false;

        // TYPE_PRODUCT matches no case, so only the flag reset above takes effect.
        switch (shareContext.shareData.shareType) {
            case TYPE_NORMAL: {
                String targetUrl = shareContext.shareData.buildShareUrl();
                ShareData shareData = shareContext.shareData;
                ShareDialog shareDialog = new ShareDialog(shareContext.activity);
                ShareParams params = shareDialog.shareHelper;
                params.title = shareData.title;
                params.content = shareData.description;
                params.image = new UMImage(params.context, shareData.imageUrl);
                params.subtitle = shareData.imageUrl;
                params.linkTag = targetUrl;
                params.url = shareUrl;
                // When buildShareUrl() has no case for the link type, the link tag is derived from
                // the server's share URL instead.
                if (targetUrl == null) {
                    params.linkTag = NavPageBean.normalUrlToShareUrl(shareUrl);
                }
                shareDialog.shareHandler = new ShareToastListener();
                shareDialog.show();
                break;
            }
            case TYPE_WITH_REPORT: {
                ShareData shareData = shareContext.shareData;
                // A null holder marks a share with no module name. It causes the shield entry
                // below to be removed and is passed as null to ReportClickListener.
                ShareContextHolder holder = TextUtils.isEmpty(shareData.moduleName) ? null : new ShareContextHolder(shareContext);
                ShareReportDialog reportDialog = new ShareReportDialog(shareContext.activity);
                ShareParams params = reportDialog.shareParams;
                params.title = shareData.title;
                params.content = shareData.description;
                params.image = new UMImage(params.context, shareData.imageUrl);
                params.subtitle = shareData.imageUrl;
                String targetUrl = shareData.buildShareUrl();
                params.linkTag = targetUrl;
                params.url = shareUrl;
                if (targetUrl == null) {
                    params.linkTag = NavPageBean.normalUrlToShareUrl(shareUrl);
                }
                // Without a module to block, the shield entry has no purpose
                if (holder == null) {
                    // Stops at the first SHIELD item, so only one such entry is removed;
                    // notifyItemRemoved keeps the list view in step with the changed data.
                    for (int i = 0; i < reportDialog.shareAdapter.getData().size(); i++) {
                        if (reportDialog.shareAdapter.getData().get(i).type == ShareChannel.SHIELD) {
                            reportDialog.shareAdapter.getData().remove(i);
                            reportDialog.shareAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
                reportDialog.clickListener = new ReportClickListener(shareData, holder);
                reportDialog.shareListener = new ShareNotifyListener();
                reportDialog.show();
                break;
            }
            case TYPE_SMS: {
                final MainViewModel mainViewModel = shareContext.shareRepo;
                MutableLiveData<String> liveData = new MutableLiveData<>();
                // The server's share URL is sent to getRefUrl, and the string it yields reaches
                // SmsShareObserver through liveData, which is observed with the activity's
                // lifecycle.
                Flowable observable = AppUtils.applySchedulers(mainViewModel.fileApi.cartApi.getRefUrl(shareUrl));
                StringLiveDataObserver observer = new StringLiveDataObserver(mainViewModel, liveData);
                observable.subscribe(observer);
                mainViewModel.addDisposable(observer);
                liveData.observe(shareContext.activity, new SmsShareObserver(shareContext));
                break;
            }
            case TYPE_WECHAT: {
                ShareData shareData = shareContext.shareData;
                String title = shareData.title;
                UMImage thumb = new UMImage(shareContext.activity, shareData.imageUrl);
                String description = shareContext.shareData.description;
                FragmentActivity activity = shareContext.activity;
                ShareChannel channel = ShareChannel.WECHAT;
                ShareResultListener listener = new ShareResultListener(shareContext);
                // If the channel's app is not installed, nothing is shared and the listener's
                // failure path runs with a NameNotFoundException.
                if (AppInitializer.isAppInstalled(activity, channel.packageName)) {
                    ShareAction shareAction = new ShareAction(activity).setPlatform(channel.media);
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(title);
                    web.setThumb(thumb);
                    web.setDescription(description);
                    // The callback wraps the channel's media and the ShareResultListener, whose
                    // methods show the outcome toasts.
                    shareAction.withMedia(web).setCallback(new ShareListenerRef(channel.media, listener)).share();
                } else {
                    listener.onError(channel, new PackageManager.NameNotFoundException("Is not installed"));
                }
                break;
            }
            default:
                break;
        }
    }

    public ShareResultObserver(ShareSession shareContext) {
        this.shareContext = shareContext;
    }
}

/*
 * Starts a share. It checks the ShareData, builds a request body whose content JSON depends on the
 * link type, asks the server for a share page, and hands the answer to ShareResultObserver. The
 * sharing flag is set here and cleared by that observer, so a session runs one request at a time.
 * Each call creates a new LiveData and a new observer tied to the activity's lifecycle.
 */
package app.share.ui;

import app.common.JsonUtils;
import app.log.Logger2;
import app.config.AppConfig;
import app.org.UserSession;
import app.util.AppUtils;
import app.viewmodel.main.FileUploadApi;
import app.viewmodel.main.MainViewModel;
import app.viewmodel.main.SharePageObserver;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.UserInfoBean;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ShareSession {

    public final FragmentActivity activity;
    public ShareData shareData;
    public MainViewModel shareRepo;
    /**
     * True from the request until ShareResultObserver receives the page; share() returns early
     * while it is set.
     */
    public boolean sharing;

    public ShareSession(FragmentActivity activity) {
        this.activity = activity;
        shareRepo = MainViewModel.getInstance(activity);
    }

    public void share() {
        if (this.shareData == null) {
            Logger2.log("before share,please set share data!");
            return;
        }

        // valid is set only by ShareData.validate(), so data that was never validated also stops
        // here.
        if (!shareData.valid) {
            Logger2.log(AppUtils.stringToBuilder("start share error,").append(shareData.validationError).toString());
            return;
        }

        // Blocks duplicate requests. ShareResultObserver clears the flag when the page request
        // answers.
        if (sharing)
            return;
        else
            sharing = true;


        String extraStr = null;

        final MainViewModel mainViewModel = shareRepo;
        String appId = shareData.appId;
        // bizType is the numeric form of the link type, for example "51" gives 51, so the link
        // type must be an integer string.
        int type = Integer.parseInt(shareData.linkType);
        switch (this.shareData.linkType) {
            case "51":
            case "52":
                // Link types "51" and "52" send the store, organisation, resource and brand ids as
                // content.
                Map<String, Object> storeItemParams = new HashMap<>();
                storeItemParams.put("storeId", shareData.storeId);
                storeItemParams.put("orgId", shareData.orgId);
                storeItemParams.put("id", shareData.resourceId);
                storeItemParams.put("brandId", shareData.brandId);
                extraStr = JsonUtils.toJson(storeItemParams);
                break;
            case "59":
                Map<String, Object> storeParams = new HashMap<>();
                storeParams.put("privateDomain", null);
                storeParams.put("storeId", shareData.storeId);
                storeParams.put("storeName", null);
                // The user's nickname is added only when user info is present; the other keys are
                // always put, even when their values are null.
                UserInfoBean userInfo = UserSession.Holder.INSTANCE.userInfo;
                if(null != userInfo) {
                    storeParams.put("userName", userInfo.getUserNickName());
                }
                storeParams.put("shopImage", shareData.imageUrl);
                storeParams.put("orgId", shareData.orgId);
                storeParams.put("brandId", shareData.brandId);
                extraStr = JsonUtils.toJson(storeParams);
                break;
            case "30":
                Map<String, Object> userParams = new HashMap<>();
                // Link type "30" describes the current user rather than the shared item.
                UserSession userSession = UserSession.Holder.INSTANCE;
                userParams.put("userId", userSession.userId);
                if (null != userSession.userInfo) {
                    userParams.put("userName", userSession.userInfo.getUserNickName());
                    userParams.put("headPicture", userSession.userInfo.getUserImg());
                }
                extraStr = JsonUtils.toJson(userParams);
                break;
            case "22":
                // Link type "22" combines organisation fields from ShareData with the current
                // user's id, name and picture.
                Map<String, Object> orgParams = new HashMap<>();
                orgParams.put("orgId", shareData.orgId);
                UserSession session = UserSession.Holder.INSTANCE;
                orgParams.put("userId", session.userId);
                orgParams.put("orgName", shareData.orgName);
                orgParams.put("brandId", shareData.brandId);
                if (null != session.userInfo) orgParams.put("userName", session.userInfo.getUserNickName());
                orgParams.put("icon", shareData.imageUrl);
                if (null != session.userInfo) orgParams.put("headPicture", session.userInfo.getUserImg());
                extraStr = JsonUtils.toJson(orgParams);
                break;
            default:
                // Any other link type sends the resource id, plus orgId when it is set.
                Map<String, Object> params = new HashMap<>();
                if (this.shareData.orgId != null) params.put("orgId", shareData.orgId);
                params.put("id", shareData.resourceId);
                extraStr = JsonUtils.toJson(params);
                break;
        }

        String referenceId = shareData.refId;
        int theme = shareData.style;
        MutableLiveData<SharePageBean> pageBeanLiveData = new MutableLiveData<>();
        FileUploadApi api = mainViewModel.fileApi;
        HashMap<String, Object> body = new HashMap<>();
        body.put("bizType", type);
        body.put("content", extraStr);
        body.put("refId", referenceId);
        body.put("style", theme);
        // appId is the request's base address and must be non-null. The "/pd" path is used when it
        // equals the configured base URL, and the "/yzn" path otherwise.
        String url = appId.equals(AppConfig.baseUrl)
                ? AppUtils.concat(appId, "/pd/api/v2/org/LandingClient/getUserInfo")
                : AppUtils.concat(appId, "/yzn/api/v2/org/LandingClient/getUserInfo");
        Flowable observable = AppUtils.applySchedulers(api.cartApi.getSharePage(url, body));
        SharePageObserver observer = new SharePageObserver(mainViewModel, false, pageBeanLiveData);
        observable.subscribe(observer);
        mainViewModel.addDisposable(observer);
        // The observer receives the SharePageBean that arrives in pageBeanLiveData while the
        // activity's lifecycle allows, and it resets the sharing flag.
        pageBeanLiveData.observe(activity, new ShareResultObserver(this));
    }

}

/*
 * Builds like, collect and share data for feed items and drives the share flow. getCdz maps a
 * NoveltyListBean to a CdzBean and picks its share title and picture. The small getters turn count
 * strings into display text, mapping "0" or empty to a label. The full shareNovelty builds a
 * target URL, requests landing info for the top activity, and then shows a share-and-report
 * dialog. Its dislike action stores a DislikeInfo, posts "refresh_for_share" and finishes the
 * calling activity. The shorter overloads either pass the base URL with an empty orgId or open a
 * plain share dialog with only the id.
 */
package com.garrario.module_base.util.bussiness;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.database.DislikeDao;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.main.DislikeInfo;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_base.view.dialog.DislikeCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点赞与收藏的工具
 */
public class CdzUtil {

    /**
     * 对象转化为点赞与收藏的工具
     */
    public static CdzBean getCdz(NoveltyListBean bean) {
        String shareTitle = bean.getNoveltyContent();//动态内容
        // A non-empty title replaces the content; if both are empty, a fixed placeholder title is
        // used.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            shareTitle = bean.getTitle();
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = "分享新鲜事";
        }
        String sharePic = "";
        // videoState 1 takes the first image's URL and 2 takes the frame image; any other state,
        // or a null or empty image list, leaves the picture empty.
        if (bean.getVideoState() == 1&&bean.getNoveltyImage()!=null) {
            if (bean.getNoveltyImage().size() > 0) {
                sharePic = bean.getNoveltyImage().get(0).getImageUrl();
            }
        } else if (bean.getVideoState() == 2) {
            sharePic = bean.getFrameImage();
        }
        CdzBean cdzBean = new CdzBean()
                .setId(bean.getNoveltyId())
                .setZan(bean.getZan())
                .setCollection(bean.getCollection())
                .setZanNumber(bean.getZanNumber())
                .setCollectionNumber(bean.getCollectionNumber())
                .setDiscussNumber(bean.getDiscussNumber())
                .setShareTitle(shareTitle)
                .setSharePic(sharePic)
                .setShareDescription(bean.getUserName() + " 发布了新鲜事，邀请您来看")
                .setShareUrl(bean.getShareUrl());
        return cdzBean;
    }


    /**
     * True only for exactly "0", so null or any other string reads as not selected.
     */
    public static boolean getZanSelect(String str) {
        return "0".equals(str);
    }

    /**
     * A zero or missing count is hidden, e.g. "0" gives "" and "12" gives "12".
     */
    public static String getZanNumber(String str) {
        if ("0".equals(str) || TextUtils.isEmpty(str))
            return "";
        else
            return str;
    }

    public static boolean getCollectSelect(String str) {
        return "0".equals(str);
    }

    /**
     * Zero or missing counts show the label instead of a number; the discuss and reply getters
     * below follow the same rule.
     */
    public static String getCollectNumber(String str) {
        if ("0".equals(str) || TextUtils.isEmpty(str))
            return "收藏";
        else
            return str;
    }

    public static String getDiscussNumber(String str) {
        if (TextUtils.isEmpty(str) || str.equals("0"))
            return "评论";
        else
            return str;
    }
    public static String getReplyNumber(String str) {
        if (TextUtils.isEmpty(str) || str.equals("0"))
            return "回复";
        else
            return str;
    }


    public static void shareNovelty(Context context, CdzBean data, String moduleName) {
        // Delegates to the full overload with the base URL and an empty orgId.
        shareNovelty(URL.getBaseURL(), context, data, "", moduleName);
    }

    /**
     * 分享事
     */
    public static void shareNovelty(Context context, String Id) {
        // Opens the share dialog with an empty title, description and picture, passing only the
        // id.
        DialogUtils.shareDialog(context, "", "", "", Id);//分享
    }

    /**
     * 分享事，先获取落地页链接再弹出分享框
     */
    public static void shareNovelty(String baseUrl, Context context, CdzBean data, String orgId, String moduleName) {
        // Link type "4" plus the resource id and orgId builds a local target URL, which is passed
        // to the dialog next to the URL returned by the server.
        String shareUrl = new NavPageBean()
                .setResourcesId(data.getId())
                .setLinkType("4")
                .setOrgId(orgId)
                .buildShareTargetUrl();
        //拼接json
        Map<String, Object> shareData = new HashMap<>();
        shareData.put("orgId", orgId);
        shareData.put("id", data.getId());
        // The request body carries the orgId and id, e.g. {"orgId":"","id":"42"} when called
        // through the short overload.
        String jsonData = GsonUtils.toJson(shareData);
        LogUtils.e("shareNovelty" ,"shareNovelty:::::::::::"+moduleName);
        // The view model and the observer's owner both come from the top activity at call time,
        // which must be a FragmentActivity; the dialog itself uses the passed context.
        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity())
                .getLandingClientInfo(baseUrl, 4, jsonData, orgId, 0)
                .observe((LifecycleOwner) ActivityUtils.getTopActivity(), shareBean -> {
                    LogUtils.e("shareNovelty","shareNovelty:::::PublishFileViewModel::::::"+moduleName);
                    DialogUtils.ShareWithReportDialog(context,data.getShareTitle(),
                            data.getShareDescription(), data.getSharePic(),
                            shareBean.getShareUrl(), shareUrl,
                            UserNManager.getUserNManager().getUserId(),data.getId(),
                            "5",  new DislikeCallback() {
                        @Override
                        public void dislike() {
                            // Without a module name the dislike cannot be recorded, so nothing is
                            // blocked.
                            if(TextUtils.isEmpty(moduleName)){
                                LogUtils.i("缺少模块名");
                                return;
                            }

                            DialogUtils.contentDialog(context, "确定屏蔽此内容吗", () -> {
                                DislikeInfo info  = new DislikeInfo();
                                info.setModuleName(moduleName);
                                info.setContentId(data.getId());
                                // Stores the module and content id pair, then logs every stored
                                // entry.
                                DislikeDao.saveData(info);
                                List<DislikeInfo> list =  DislikeDao.queryAll();
                                for (DislikeInfo item:list){
                                    LogUtils.i("插入后打印 模块名 "+item.getModuleName() + " id "+item.getContentId());
                                }
                                // Tells listeners on "refresh_for_share" to reload, then finishes
                                // the context, which must be an AppCompatActivity.
                                LiveEventBus.get("refresh_for_share").post(null);
                                ((AppCompatActivity)context).finish();
                            });
                        }
                    });
                });
    }
}

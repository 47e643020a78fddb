/*
 * Turns a feed post into display text and share data. The count formatters show a word label in
 * place of an empty or zero count, and the selection flags test for the string "0". getCdz builds
 * a CdzBean whose share fields then feed the share dialog.
 */
package com.garrario.module_base.util;

import android.content.Context;
import android.text.TextUtils;

import com.garrario.module_base.dialog.DialogUtils;
import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_base.entity.main.NoveltyListBean;

//发现圈界面数据填充
public class CdzUtil {

    public static String getZanNumber(String zan) {
        // "0", "" and null all yield the label 点赞, while "12" is returned unchanged. Null is
        // handled because equals is called on the constant.
        return "0".equals(zan)||TextUtils.isEmpty(zan) ? "点赞" : zan;
    }

    public static String getCollectNumber(String collect) {
        return "0".equals(collect)||TextUtils.isEmpty(collect) ? "收藏" : collect;
    }

    //false 空心 true 点赞
    public static boolean getZanSelect(String zan) {
        // True only when the value is exactly "0". Null, empty and every other string give false.
        return "0".equals(zan);
    }

    //false 空心 true 收藏
    public static boolean getCollectSelect(String collect) {
        return "0".equals(collect);
    }

    public static String getDiscussNumber(String discuss) {
        // isEmpty catches null before equals is called on discuss, so these checks must stay in
        // this order.
        return TextUtils.isEmpty(discuss)||discuss.equals("0") ? "评论" : discuss;
    }

    public static String getReplyNumber(String replyCnt){
        return TextUtils.isEmpty(replyCnt)||replyCnt.equals("0")?"回复":replyCnt;
    }

    public static CdzBean getCdz(NoveltyListBean item) {
        // Empty or missing post text falls back to a fixed share title.
        String shareTitle = item.getNoveltyContent();
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = "分享新鲜事";
        }
        String sharePic = "";
        // Video state 0 takes the first image URL if the list is non-empty, and state 1 takes the
        // frame image. Any other state leaves the picture as "".
        if (item.getVideoState() == 0 && null != item.getNoveltyImage()) {
            if (item.getNoveltyImage().size() > 0) {
                sharePic = item.getNoveltyImage().get(0).getImageUrl();
            }
        } else if (item.getVideoState() == 1) {
            sharePic = item.getFrameImage();
        }
        // The description joins the user name with a fixed phrase, so a null name becomes the text
        // "null".
        return new CdzBean().setId(item.getNoveltyId()).setZan(item.getZan()).setCollection(item.getCollection())
                .setZanNumber(item.getZanNumber()).setCollectionNumber(item.getCollectionNumber())
                .setDiscussNumber(item.getDiscussNumber()).setShareTitle(shareTitle).setSharePic(sharePic)
                .setShareDescription(item.getUserName() + " 发布了新鲜事，邀请您来看").setShareUrl(item.getShareUrl());
    }

    public static void shareNovelty(Context context, CdzBean item) {
        DialogUtils.shareDialog(context, item.getShareTitle(), item.getShareDescription(), item.getSharePic(), item.getShareUrl());
    }

    /**
     * Opens the share dialog with only a URL, passing an empty title, description and picture.
     */
    public static void shareNovelty(Context context, String shareUrl) {

        DialogUtils.shareDialog(context, "", "", "", shareUrl);
    }
}

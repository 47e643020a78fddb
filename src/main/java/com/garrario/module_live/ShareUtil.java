/*
 * Shares a course or a video in three variants: course detail, course list item and hot video.
 * Each builds an in-app target URL with NavPageBean, using link type "6" for courses and "8" for
 * videos. It then sends the orgId and id as JSON to PublishFileViewModel to get landing-page info.
 * When the SharePageBean arrives, it opens the share dialog on the top activity with a title,
 * text, image, share URL and target URL.
 */
package com.garrario.module_live;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.garrario.module_live.entity.BroadcastDetailBean;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.entity.HotVideoBean;

import java.util.HashMap;
import java.util.Map;

public class ShareUtil {

    /**
     * The top activity is cast to both FragmentActivity and LifecycleOwner. Calling this while any
     * other kind of activity is on top throws ClassCastException.
     */
    public static void share(String title, BroadcastDetailBean courseInfoBean, String org) {
        // The target URL is built before the request starts so the callback can capture it as a
        // local value.
        String buildShareTargetUrl = new NavPageBean().
                setResourcesId(courseInfoBean.getId()).
                setLinkType("6").
                setOrgId(org).
                buildShareTargetUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", org);
        map.put("id", courseInfoBean.getId());
        // Gson turns the map into a JSON object with exactly the two keys orgId and id.
        String shareJson = GsonUtils.toJson(map);
        // The numeric type 6 goes with link type "6" above. The observer is tied to the top
        // activity's lifecycle, so it stops when that activity is destroyed.
        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity()).getLandingClientInfo(title, 6,
                shareJson, org, 0).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<SharePageBean>() {
            @Override
            public void onChanged(SharePageBean sharePageBean) {
                DialogUtils.shareDetails(ActivityUtils.getTopActivity(), courseInfoBean.getCourseName(),
                        courseInfoBean.getSummary(), courseInfoBean.getCourseLogo(), sharePageBean.getShareUrl(), buildShareTargetUrl);
            }
        });
    }

    /**
     * Does the same as the BroadcastDetailBean variant. CourseInfoBean exposes name and logo
     * through the lowercase getters getcourseName and getcourseLogo.
     */
    public static void share(String title, CourseInfoBean courseInfoBean, String org) {
        String buildShareTargetUrl = new NavPageBean().
                setResourcesId(courseInfoBean.getId()).
                setLinkType("6").
                setOrgId(org).
                buildShareTargetUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", org);
        map.put("id", courseInfoBean.getId());
        String shareJson = GsonUtils.toJson(map);
        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity()).getLandingClientInfo(title, 6,
                shareJson, org, 0).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<SharePageBean>() {
            @Override
            public void onChanged(SharePageBean sharePageBean) {
                DialogUtils.shareDetails(ActivityUtils.getTopActivity(), courseInfoBean.getcourseName(),
                        courseInfoBean.getSummary(), courseInfoBean.getcourseLogo(), sharePageBean.getShareUrl(), buildShareTargetUrl);
            }
        });
    }

    /**
     * The video variant uses link type "8" and numeric type 8 together. The dialog shows the
     * video's title, remark and first picture.
     */
    public static void shareVideo(String title, HotVideoBean courseInfoBean, String org) {
        String buildShareTargetUrl = new NavPageBean().
                setResourcesId(courseInfoBean.getId()).
                setLinkType("8").
                setOrgId(org).
                buildShareTargetUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", org);
        map.put("id", courseInfoBean.getId());
        String shareJson = GsonUtils.toJson(map);
        PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity()).getLandingClientInfo(title, 8,
                shareJson, org, 0).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<SharePageBean>() {
            @Override
            public void onChanged(SharePageBean sharePageBean) {
                DialogUtils.shareDetails(ActivityUtils.getTopActivity(), courseInfoBean.getTitle(),
                        courseInfoBean.getRemark(), courseInfoBean.getFirstPicPath(), sharePageBean.getShareUrl(), buildShareTargetUrl);
            }
        });
    }
}

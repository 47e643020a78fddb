/*
 * Binds activity list items into a row: title, address, a time line, an optional review-status
 * label, a cover image and up to six participant avatars with an enrollment count. The
 * constructor's type, status and value decide which parts show. Type 0 or 2 hides the left,
 * organisation and more-button views and fills the time line, where value "0" picks the
 * registration deadline and any other value the start–end range. The time helpers trim seconds
 * from colon-separated times before they reach the row.
 */
package com.garrario.module_base.adapter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrgActivityAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {
    /**
     * Caps the avatars drawn per row; the loop stops once this many are added even if more
     * participants exist.
     */
    public static final int MAX_HEAD_VIEW = 6;
    /**
     * type selects the layout mode (0 release, 2 list), mStatus gates the end marker, and value
     * chooses deadline versus start–end time; all three are set only in the constructor.
     */
    private int type = -1;
    private int mStatus;
    private String value;

    private final int LIST_TYPE = 2;
    private final int RELEASE_TYPE = 0;

    public OrgActivityAdapter(int status, int type, String value) {
        super(R.layout.base_list_item_org_activity);
        this.type = type;
        mStatus = status;
        this.value = value;
        // Registers the more button and the whole card as child-click views, so taps on either
        // reach the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_item_more);
        addChildClickViewIds(R.id.act_layout);
    }

    /**
     * Returns the dash-separated pieces of the text before the first space; empty or null input
     * yields the two placeholder strings instead.
     */
    private String[] getTime(String time) {
        String[] times = {"null--月", "null--日"};
        if (TextUtils.isEmpty(time)) {
            return times;
        }
        String[] split = time.split(" ");
        String[] hms = split[0].split("-");
        times = hms;
        return times;
    }

    /**
     * A value that splits into exactly three colon parts loses its last part, so "18:30:00"
     * becomes "18:30" before the label prefix is added; empty input returns "", which later hides
     * the time view.
     */
    private String getTimeHint(String endTime) {
        String time = "";
        if (!TextUtils.isEmpty(endTime)) {
            String[] split = endTime.split(":");
            if (split.length == 3) {
                endTime = split[0] + ":" + split[1];
            }
            time = "报名截止时间:";
            time += endTime;
        }
        return time;
    }

    /**
     * Trims seconds from each side the same way, then joins start and end with the range
     * separator; if only one side is present it is returned alone, and if neither is, the result
     * is "".
     */
    private String getTimeHint(String startTime, String endTime) {
        String time = "";
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String[] split = startTime.split(":");
            if (split.length == 3) {
                startTime = split[0] + ":" + split[1];
            }
            String[] split2 = endTime.split(":");
            if (split2.length == 3) {
                endTime = split2[0] + ":" + split2[1];
            }
            time += startTime + "至" + endTime;
        } else if (!TextUtils.isEmpty(startTime)) {
            String[] split = startTime.split(":");
            if (split.length == 3) {
                startTime = split[0] + ":" + split[1];
            }
            time = startTime;
        } else if (!TextUtils.isEmpty(endTime)) {
            String[] split = endTime.split(":");
            if (split.length == 3) {
                endTime = split[0] + ":" + split[1];
            }
            time = endTime;
        }
        return time;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActivityListBean item) {
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        String registrationDeadline = item.getRegistrationDeadline();
        String time = "";
        // Only release (0) and list (2) modes fill the time text; other types leave it empty,
        // which hides tv_time below.
        if (type == 0 || type == LIST_TYPE) {
            helper.setGone(R.id.layout_left, true);
            helper.setGone(R.id.layout_org, true);
            helper.setGone(R.id.iv_item_more, true);
            if (value.equals("0")) {
                time = getTimeHint(registrationDeadline);
                // The end marker shows only when the adapter status is 0 and the item is not
                // ended.
                helper.setVisible(R.id.iv_end, mStatus == 0 && item.getIsEnd() == 0);
            } else {
                time = getTimeHint(startTime, endTime);
            }
        }
        String address = item.getAddress();
        // Address and time views are hidden when their source is empty, but the address text is
        // still set with its label prefix.
        helper.setText(R.id.tv_title, item.getTitle())
                .setGone(R.id.tv_address, TextUtils.isEmpty(address))
                .setText(R.id.tv_address, "活动地址:" + address)
                .setGone(R.id.tv_time, TextUtils.isEmpty(time))
                .setText(R.id.tv_time, time);

        if (type == RELEASE_TYPE) {
            int state = item.getState();
            // Maps review state: 0 under review, 3 rejected, 2 or 4 ended, and any other value
            // approved.
            String statusStr = state == 0 ? "审核中" : state == 3 ? "审核未通过" : (state == 2 || state == 4) ? "已结束" : "审核通过";
            helper.setGone(R.id.tv_act_status, false)
                    .setText(R.id.tv_act_status, statusStr);
        }

        ImageView image = helper.getView(R.id.iv_bg);
        PhotoUtil.loadBgDefaultImg(image, item.getCover(), DiskCacheStrategyEnum.ALL);
        LinearLayout layoutImg = helper.getView(R.id.layout_img);
        LinearLayout layoutImgWrap = helper.getView(R.id.layout_img_wrap);
        TextView jionPersonCount = helper.getView(R.id.jion_person_count);
        List<ActivityListBean.ParticipateInfo> list = item.getParticipantsRespVos();
        //显示多少用户参与
        if (list == null || list.isEmpty()) {
            // With no participants the avatar row is hidden and binding stops here, so the
            // enrollment count is not written.
            layoutImgWrap.setVisibility(View.GONE);
            return;
        }
        layoutImgWrap.setVisibility(View.VISIBLE);
        // Views are recycled, so avatars from an earlier binding are cleared before new ones are
        // added.
        layoutImg.removeAllViews();
        // Stops at the list size or MAX_HEAD_VIEW, whichever comes first: 9 participants draw 6
        // avatars, and 4 draw 4.
        for (int i = 0; i < item.getParticipantsRespVos().size() && i != MAX_HEAD_VIEW; i++) {
            ActivityListBean.ParticipateInfo info = list.get(i);
            RadiusImageView imageView = new RadiusImageView(getContext());
            // Each avatar is a 30dp circle with an 8dp end margin, built in code and added to the
            // row before its image loads.
            LinearLayout.LayoutParams ivParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(30), DensityUtils.dp2px(30));
            ivParam.setMarginEnd(DensityUtils.dp2px(8));
            imageView.setLayoutParams(ivParam);
            imageView.setCircle(true);
            layoutImg.addView(imageView);
            PhotoUtil.loadHeadDefaultImg(imageView, info.getPic());
        }
        // The count comes from getEnrollment rather than the list size, so it can exceed the
        // number of avatars shown.
        jionPersonCount.setText(item.getEnrollment() + "人参与");
    }
}

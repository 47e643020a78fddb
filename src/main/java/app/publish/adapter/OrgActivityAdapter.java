/*
 * Binds activity entries to cards whose content depends on settings fixed at construction. For
 * listType 0 or 2, the side, organisation and more-button areas are hidden and a time line is
 * built: from the registration deadline when userFlag is "0", and from the start and end times
 * otherwise. Other list types leave the time line empty, so it is hidden. Only listType 0 adds a
 * review-state label. Every card shows the title, address, cover and up to six participant avatars
 * with an enrolment count.
 */
package app.publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OrgActivityAdapter extends BaseQuickAdapter {//活动列表适配器
    /**
     * The constructor always overwrites this default of -1.
     */
    public int listType=-1;//默认
    public final int viewMode;
    public final String userFlag;
    public OrgActivityAdapter(int viewMode,int listType, String userFlag) {
        super(R.layout.base_list_item_org_activity, null);
        this.listType = listType;
        this.viewMode = viewMode;
        this.userFlag = userFlag;
        addChildClickViewIds(R.id.iv_item_more);
        addChildClickViewIds(R.id.act_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        ActivityListBean item = (ActivityListBean) data;
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        String regEndTime = item.getRegistrationDeadline();
        String time = "";
        if (listType == 0 || listType == 2) {
            holder.setGone(R.id.layout_left, true)
                    .setGone(R.id.layout_org, true)
                    .setGone(R.id.iv_item_more, true);
            if ("0".equals(userFlag)) {
                if (!TextUtils.isEmpty(regEndTime)) {
                    // Drops the part after the second colon, so "10:30:45" splits into three parts
                    // and becomes "10:30". A value with any other number of colons is kept as it
                    // is, and the same rule is repeated for every time below.
                    String[] split = regEndTime.split(":");
                    if (split.length == 3) {
                        regEndTime = split[0] + ":" + split[1];
                    }
                    time = getContext().getString(R.string.reg_end_time, regEndTime);
                }
                // The end marker shows only in view mode 0 for items whose isEnd is 0. Otherwise
                // setVisible makes it INVISIBLE, so it keeps its space.
                holder.setVisible(R.id.iv_end, (viewMode == 0) && (item.getIsEnd() == 0));
            } else {
                // Both times give a from-to string, and a start time alone is used as it is.
                // Otherwise the end time is used, which may itself be empty and then hides the
                // line.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    String[] split = startTime.split(":");
                    if (split.length == 3) {
                        startTime = split[0] + ":" + split[1];
                    }
                    String[] split2 = endTime.split(":");
                    if (split2.length == 3) {
                        endTime = split2[0] + ":" + split2[1];
                    }
                    time = getContext().getString(R.string.time_from_to_formatter, startTime, endTime);
                } else if (!TextUtils.isEmpty(startTime)) {
                    String[] split = startTime.split(":");
                    if (split.length == 3) {
                        startTime = split[0] + ":" + split[1];
                    }
                    time = startTime;
                } else {
                    if (!TextUtils.isEmpty(endTime)) {
                        String[] split = endTime.split(":");
                        if (split.length == 3) {
                            endTime = split[0] + ":" + split[1];
                        }
                    }
                    time = endTime;
                }
            }
        }
        String address = item.getAddress();

        // The address and time views are hidden when their text is empty, so a card of any list
        // type other than 0 or 2 never shows a time.
        holder.setText(io.rong.imkit.R.id.tv_title, item.getTitle())
                .setGone(R.id.tv_address, TextUtils.isEmpty(address))
                .setText(R.id.tv_address, getContext().getString(R.string.activity_address_formatter, address))
                .setGone(io.rong.recognizer.R.id.tv_time, TextUtils.isEmpty(time))
                .setText(io.rong.recognizer.R.id.tv_time, time);
        if (listType==0) {
            int state = item.getState();
            int actStatus = 0;
            // The mapping is: 0 under review, 3 not passed, 2 or 4 ended, and every other value,
            // including 1, counts as passed.
            if (state == 0) {
                actStatus = R.string.state_under_review;//待审批
            } else {
                if (state == 3) {
                    actStatus = R.string.state_not_pass;//未通过
                } else {
                    if (state == 2 || state == 4) {
                        actStatus = R.string.state_ended;
                    } else {
                        actStatus = R.string.state_pass;//正常
                    }
                }
            }
            holder.setGone(R.id.tv_act_status, false);
            holder.setText(R.id.tv_act_status, actStatus);
        }

        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_bg), item.getCover(),
                R.mipmap.bg_default_new_origin);
        LinearLayout layout = holder.getView(R.id.layout_img);
        //参加人ll
        LinearLayout layout_img_wrap = holder.getView(R.id.layout_img_wrap);
        TextView jion_person_count = holder.getView(R.id.jion_person_count);
        List<ActivityListBean.ParticipateInfo> participantsRespVos = item.getParticipantsRespVos();
       if (participantsRespVos!=null && !participantsRespVos.isEmpty()) {
           layout_img_wrap.setVisibility(View.VISIBLE);
           // Recycled cards still hold earlier avatars, so the row is emptied before the new ones
           // are added.
           layout.removeAllViews();
           for (int i = 0; i < item.getParticipantsRespVos().size(); i++) {
               // At most six avatars are drawn, so a list of ten shows only the first six.
               if (i == 6) {
                   break;
               }
               ActivityListBean.ParticipateInfo entityParticipateInfo = participantsRespVos.get(i);
               RadiusImageView imgItem = new RadiusImageView(getContext());
               // Each avatar is a 30dp square with an 8dp end margin, converted to pixels through
               // DisplayUtils.
               LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30),
                       DisplayUtils.dpToPx(30));
               layoutLp.setMarginEnd(DisplayUtils.dpToPx(8));
               imgItem.setLayoutParams(layoutLp);
               imgItem.setCornerRadius(2);
               layout.addView(imgItem);
               AppUtils.loadImageWithPlaceholder(getContext(), imgItem, entityParticipateInfo.getPic(),
                       R.mipmap.bg_default_head);
           }
           // The count text uses the bean's enrolment number, which does not depend on how many
           // avatars were drawn.
           jion_person_count.setText(getContext().getString(R.string.num_join_formatter, item.getEnrollment()));
       } else {
           // With no participants the wrapper is hidden, but the avatar row is not cleared; it is
           // emptied on the next bind that has participants.
           layout_img_wrap.setVisibility(View.GONE);
       }
    }
}

/*
 * Renders one activity row in a binder-based list and opens its detail on tap. The int passed at
 * construction picks the display mode. Mode 1 hides the left date block and the organisation name,
 * and shows a start–end time line. Mode 0 shows the registration deadline, a review-status icon,
 * the month and day of the start time, and the organisation name. Any other value leaves the time
 * line blank, while title, address and cover are filled in every mode.
 */
package com.garrario.module_me.adapter.binder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.PhotoUtil;
import com.garrario.module_me.R;

import org.jetbrains.annotations.NotNull;

public class ActSearchItemBinder extends QuickItemBinder<ActivityListBean> {

    /**
     * Display mode, fixed per binder instance and read on every convert call.
     */
    private int type;

    public ActSearchItemBinder(int type) {
        this.type = type;
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_list_item_org_activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ActivityListBean item) {
        String start=item.getStartTime();
        String end=item.getEndTime();
        String time;
        String endTime=item.getRegistrationEndTime();
        // Split from the start time before the switch, but only mode 0 reads it; for a value
        // shaped like "yyyy-MM-dd HH:mm" this yields year, month and day strings at indices 0, 1
        // and 2.
        String[]  timeArray  =getTime(item.getStartTime());
        switch (type){
            case 1:
                //1 :参与活动
              holder.setGone(R.id.layout_left,true).setVisible(R.id.tv_org_name,false);
              time=getTimeHint(start,end);
                break;
                //0 :发布的活动
            case 0:
               time=getTimeHint(endTime);
               // States 0 and 3 each get their own icon and every other state hides it; hiding it
               // explicitly keeps a recycled holder from showing a previous row's icon.
               int state=item.getState();
               if(state==0){
                   holder.setVisible(R.id.iv_status, true);
                   holder.setImageResource(R.id.iv_status, R.mipmap.ic_in_examine);
               }else if(state==3){
                   holder.setVisible(R.id.iv_status, true);
                   holder.setImageResource(R.id.iv_status, R.mipmap.ic_no_examine);
               }else{
                   holder.setVisible(R.id.iv_status, false);
               }
              // Example: a start time "yyyy-MM-dd HH:mm" gives month text "MM" and day text "dd日".
              holder.setText(R.id.tv_month, timeArray[1]).setText(R.id.tv_day, timeArray[2] + "日")

                   .setText(R.id.tv_org_name,item.getOrgName());
                break;
               // Unknown modes still reach the shared setters below, with an empty time line.
               default:time="";
        }
        String address=item.getAddress();
        holder.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_address,"活动地址:"+address)
                .setText(R.id.tv_time,time);
        PhotoUtil.loadImgDefault(holder.getView(R.id.iv_bg),item.getCover());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, ActivityListBean data, int position) {
        super.onClick(holder, view, data, position);
        // Opens the activity detail route with the row's community and organisation ids plus the
        // activity id, whatever the mode.
        RouterUtil.navActOrWonderful("/publish/ACT_DETAIL",new OrgParam(data.getCommunityId(),data.getOrgId()),data.getId());
    }

    /**
     * Prefixes the registration deadline; empty or null input gives an empty string, so the time
     * view shows nothing.
     */
    private String getTimeHint(String time){
        if(!TextUtils.isEmpty(time)){
            return "截止时间:"+time;
        }
        return "";
    }
    /**
     * Builds the time line from whichever times are present: both give the prefix, then start,
     * "至", then end; only start gives the start alone; neither gives an empty string.
     */
    private String getTimeHint(String startTime,String endTime){
        if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
            return "活动时间:"+startTime+"至"+endTime;
        }
        if(!TextUtils.isEmpty(startTime)){
            return "活动时间:"+startTime;
        }
        // Reached when the start time is empty, so only the end time is shown, if there is one.
        if(!TextUtils.isEmpty(endTime)){
            return "活动时间:"+endTime;
        }
        return "";
    }

    /**
     * Returns only the date part of a "date time" string, split on '-'; empty or null input
     * returns a three-element placeholder array instead, so the index reads in convert have text
     * to show.
     */
    private String[] getTime(String time){
        String[] date={"null--年","null--月","null--日"};
        if(TextUtils.isEmpty(time)){
            return date;
        }
        String[] dataTime=time.split(" ");
        return dataTime[0].split("-");
    }
}

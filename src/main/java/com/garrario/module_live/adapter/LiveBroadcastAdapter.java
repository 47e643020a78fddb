/*
 * Binds CourseInfoBean rows into live_list_item_broadcast_type, with the row style chosen by the
 * type passed at construction. Every row shows the logo, the title, a start date built from the
 * first three parts of getStartTimeArray, and the one organisation name set through setOrgName.
 * Type 0 also shows the month and day blocks and a review status badge. Types 1 and 2 hide those
 * blocks, and other values leave the layout as inflated.
 */
package com.garrario.module_live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_live.R;
import com.garrario.module_live.entity.CourseInfoBean;

import org.jetbrains.annotations.NotNull;

/**
 * @des 直播相关列表
 */
public class LiveBroadcastAdapter extends BaseQuickAdapter<CourseInfoBean, BaseViewHolder> {


    /**
     * One name shared by all rows; setting it does not rebind rows that are already shown.
     */
    private String orgName;
    private int mType;

    public LiveBroadcastAdapter(int type) {
        super(R.layout.live_list_item_broadcast_type);
        // Taps on iv_item_more reach the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_item_more);
        mType = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseInfoBean data) {
        // Needs at least three elements, year, month and day in that order; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] startTimeArray = data.getStartTimeArray();
        String year = startTimeArray[0];
        String month = startTimeArray[1];
        String day = startTimeArray[2];
        switch (mType) {
            case 0:
                // setGone with false makes the top and left layouts visible.
                holder.setText(R.id.tv_month, month)
                        .setText(R.id.tv_day, day)
                        .setGone(R.id.layout_top, false)
                        .setGone(R.id.layout_left, false);

                // A status of -1 shows ic_no_examine and the more button, and -2 hides both. Any
                // other status shows both, and iv_examine shows no image, as the layout has it.
                if (data.getStatusId() == -1) {
                    holder.setImageResource(R.id.iv_examine, R.mipmap.ic_no_examine).setVisible(R.id.iv_examine, true).setVisible(R.id.iv_item_more, true);
                } else if (data.getStatusId() == -2) {
                    holder.setVisible(R.id.iv_item_more, false).setVisible(R.id.iv_examine, false);
                } else {
                    holder.setImageDrawable(R.id.iv_examine, null).setVisible(R.id.iv_item_more, true).setVisible(R.id.iv_examine, true);
                }
                break;
            case 1:
            case 2:
                // Types 1 and 2 hide the date blocks and leave the status badge untouched.
                holder.setGone(R.id.layout_top, true)
                        .setGone(R.id.layout_left, true);
                break;
            default:
                break;
        }

        // Every type falls through to here, so the logo, title, date and organisation name are
        // bound for all rows.
        PhotoUtil.loadBgDefaultImg((ImageView) holder.getView(R.id.iv_live_img), data.getcourseLogo());
        holder.setText(R.id.tv_live_title, data.getcourseName())
                .setText(R.id.tv_live_time, "开始时间:" + year + "年" + month + "月" + day + "日");
        holder.setText(R.id.tv_org_name, orgName);
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}

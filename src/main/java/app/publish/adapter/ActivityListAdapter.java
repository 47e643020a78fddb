/*
 * Binds each ReviewListBean row of an activity list. It shows the title, an optional address, a
 * time label and a cover image, and hides the left block, the organisation block, the more button
 * and the image strip. The time label is built from the start and end times, each cut from
 * hours:minutes:seconds to hours:minutes. When both times exist they are joined through a string
 * resource; when one is missing, the other is shown alone.
 */
package app.publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ReviewListBean;

import app.attrs.AppUtils;

public class ActivityListAdapter extends BaseQuickAdapter {

    /**
     * Clicks on the more button and the activity layout go to the adapter's child-click listener,
     * although convert hides the more button on every row.
     */
    public ActivityListAdapter() {
        super(R.layout.base_list_item_org_activity,null);
        addChildClickViewIds( R.id.iv_item_more);
        addChildClickViewIds( R.id.act_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ReviewListBean activityBean =(ReviewListBean) item;
        String st = activityBean.getStartTime();
        String et = activityBean.getEndTime();

        holder.setGone( R.id.layout_left, true)
                .setGone( R.id.layout_org, true)
                .setGone( R.id.iv_item_more, true);

        String formattedTime;
        // With one time missing, the present one is shown alone; with both missing the label stays
        // empty or null, and the time view is hidden below.
        if (TextUtils.isEmpty(st) || TextUtils.isEmpty(et)) {
            if (!TextUtils.isEmpty(st)) {
                // Only start time
                String[] timeParts = st.split(":");
                // Only a three-part value is trimmed: "09:30:00" becomes "09:30", while "09:30"
                // has two parts and is kept as it is.
                if (timeParts.length == 3) {
                    st = timeParts[0] + ":" + timeParts[1];
                }
                formattedTime = st;
            } else if (!TextUtils.isEmpty(et)) {
                // Only end time
                String[] timeParts = et.split(":");
                if (timeParts.length == 3) {
                    et = timeParts[0] + ":" + timeParts[1];
                }
                formattedTime = et;
            } else {
                // Empty times
                formattedTime = et;
            }
        } else {
            // Both start and end times present
            String[] startParts = st.split(":");
            if (startParts.length == 3) {
                st = startParts[0] + ":" + startParts[1];
            }
            String[] endParts = et.split(":");
            if (endParts.length == 3) {
                et = endParts[0] + ":" + endParts[1];
            }
            formattedTime = getContext().getString( R.string.time_from_to_formatter, st, et);
        }
        String address= activityBean.getAddress();
        // The address view is hidden when the address is empty, though its formatted text is still
        // set.
        holder.setText(io.rong.imkit.R.id.tv_title, activityBean.getTitle())
                .setGone(R.id.tv_address,TextUtils.isEmpty(address))
                .setText(R.id.tv_address, getContext().getString( R.string.activity_address_formatter, address))
                .setGone( io.rong.recognizer.R.id.tv_time, TextUtils.isEmpty(formattedTime))
                .setText(io.rong.recognizer.R.id.tv_time, formattedTime);

        AppUtils.loadImageWithPlaceholder(getContext(), (ImageView) holder.getView(R.id.iv_bg),
                activityBean.getCover(), R.mipmap.bg_default_new_origin);
        LinearLayout imgLayout=holder.getView( R.id.layout_img_wrap);
        imgLayout.setVisibility(View.GONE);

    }
}

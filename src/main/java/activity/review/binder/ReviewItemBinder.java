/*
 * Fills one row of the review list. The create time is split into a month and a day, and the
 * title, address, full time and rounded cover are written. The numeric state sets the
 * review-status label and color and decides whether the delete view is visible. Its state codes
 * differ from ActivityItemBinder: here 2 means not passed, while there it means ended. Color and
 * visibility are reset on each bind because rows are reused.
 */
package activity.review.binder;

import app.attrs.AppUtils;

import com.garrario.module_publish.widget.dragtoplayout.Logger;
import app.resource.util.ResourceUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.MyActivityReviewListBean;

import io.rong.imkit.R;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class ReviewItemBinder extends QuickItemBinder {
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MyActivityReviewListBean data = (MyActivityReviewListBean) item;

        String time = data.getCreateTime();
        String[] timeSplit ;
        // With an empty time the fixed fallback is used, which guarantees indexes 1 and 2 exist
        // below.
        if (TextUtils.isEmpty(time)) {
            timeSplit = new String[]{"2020","01", "1"};
        } else {
            // For example, "2021-03-08 12:00" becomes "2021-03-08" and then {"2021","03","08"}.
            // The month shown is "03", and the day text is formatted with "08".
            timeSplit = time.split(" ")[0].split("-");
        }
        helper.setText(cn.rongcloud.im.R.id.tv_month, timeSplit[1])
                .setText(cn.rongcloud.im.R.id.tv_day, getContext().getString(com.pribevel.yunzhiniao.R.string.me_day_formatter, timeSplit[2]))//日
                .setText(R.id.tv_title, data.getTitle())
                .setText(cn.rongcloud.im.R.id.tv_address, ResourceUtils.getString(com.pribevel.yunzhiniao.R.string.me_act_address) + data.getAddress())
                .setText(io.rong.recognizer.R.id.tv_time, data.getCreateTime());
        AppUtils.loadRoundedImage(getContext(), ((ImageView) helper.getView(cn.rongcloud.im.R.id.iv_bg)),
                data.getCover(), cn.rongcloud.im.R.mipmap.bg_default_new_origin, 1);

        int status = data.getState();
        Logger.logDebug("status " + status);
        // Reset on every bind so a reused row does not keep the highlight color from state 2.
        helper.setTextColor(com.pribevel.yunzhiniao.R.id.tv_review_status, this.getContext().getResources().getColor(cn.rongcloud.im.R.color.black));//恢复颜色
        // 0 is under review, 1 is passed, and 2 is not passed in the highlight color. Any other
        // value sets no text.
        switch (status) {
            case 0://审核中
                helper.setText(com.pribevel.yunzhiniao.R.id.tv_review_status, cn.rongcloud.im.R.string.state_under_review);
                break;
            case 1://已审核
                helper.setText(com.pribevel.yunzhiniao.R.id.tv_review_status, cn.rongcloud.im.R.string.state_pass);
                break;
            case 2://未通过
                helper.setTextColor(com.pribevel.yunzhiniao.R.id.tv_review_status, this.getContext().getResources().getColor(cn.rongcloud.im.R.color.color_text_DC5F21));
                helper.setText(com.pribevel.yunzhiniao.R.id.tv_review_status, getContext().getString(cn.rongcloud.im.R.string.state_not_pass));
                break;
        }
        TextView tvDelete = (TextView) helper.getView(com.pribevel.yunzhiniao.R.id.tv_act_delete);//删除活动菜单
        // Visible only for state 2; the view is shown first, then hidden for every other state.
        tvDelete.setVisibility(View.VISIBLE);
        if (2 != status) tvDelete.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.me_item_binder_review;
    }

}

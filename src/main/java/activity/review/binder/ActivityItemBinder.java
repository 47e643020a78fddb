/*
 * Fills one row of the activity list from a MyActivityReviewListBean. The numeric state picks the
 * status label and its color, and it decides which of the two row actions are visible. The rest of
 * the method writes the publish date, title, address, registration deadline and cover image. Rows
 * are reused by the adapter, so each visual property that a branch may change is first reset to a
 * default.
 */
package activity.review.binder;

import app.attrs.AppUtils;

import app.resource.util.ResourceUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.MyActivityReviewListBean;

import com.chad.library.adapter.base.binder.QuickItemBinder;

public class ActivityItemBinder extends QuickItemBinder {
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MyActivityReviewListBean data = (MyActivityReviewListBean) item;
        int status = data.getState();
        helper.setGone(R.id.imageView_line, !data.isShowDivider());//分割线
        TextView tvState = (TextView) helper.getView(R.id.tv_status_end);//活动状态
        // Rows are recycled, so the color is set back to black on every bind. Only state 3
        // switches it to the highlight color, and without this reset a reused row would keep that
        // color.
        helper.setTextColor(R.id.tv_status_end, this.getContext().getResources().getColor(cn.rongcloud.im.R.color.black));//恢复颜色
        // State mapping: 0 is under review, 3 is not passed, 2 and 4 are ended, 5 is cancelled,
        // and 6 and 7 both show the pass label. Any other value sets no text here.
        if (status == 0) { //未审核
            tvState.setText(cn.rongcloud.im.R.string.state_under_review);
        } else if (status == 3) {//未通过
            helper.setTextColor(R.id.tv_status_end, this.getContext().getResources().getColor(cn.rongcloud.im.R.color.color_text_DC5F21));
            // The remark is appended after the label. For example, the remark "date clash" gives
            // "<not pass label> : date clash".
            tvState.setText(getContext().getString(cn.rongcloud.im.R.string.state_not_pass) + " : " + data.getRemark());
        } else if (status == 4 || status == 2) {//已结束
            tvState.setText(cn.rongcloud.im.R.string.state_ended);
        } else if (5 == status) {//已取消
            tvState.setText(cn.rongcloud.im.R.string.already_cancel);
        } else if (6 == status) {
            tvState.setText(cn.rongcloud.im.R.string.state_pass);
        } else if (7 == status) {
            tvState.setText(cn.rongcloud.im.R.string.state_pass);
        }
        TextView tvPublishReview = (TextView) helper.getView(R.id.tv_publish);//发表评论
        // The view is shown first and then hidden unless the state is 2, so a reused row always
        // ends up correct. The delete view below works the other way: it is hidden and then shown
        // only for state 3.
        tvPublishReview.setVisibility(View.VISIBLE);
        if (2 != status) tvPublishReview.setVisibility(View.GONE);
        TextView tvDelete = (TextView) helper.getView(R.id.tv_act_delete);//删除活动菜单
        tvDelete.setVisibility(View.GONE);
        if (3 == status) tvDelete.setVisibility(View.VISIBLE);

        String time = data.getCreateTime();
        // A value such as "2021-03-08 10:30" splits into two parts and keeps only "2021-03-08".
        // Any other number of parts leaves the whole string as it is.
        String[] split = time.split(" ");
        if (split.length == 2) time = split[0];
        helper.setText(R.id.tv_org_time, this.getContext().getString(cn.rongcloud.im.R.string.time_publish_activity_formatter, time))//发布时间
                .setText(io.rong.imkit.R.id.tv_title, data.getTitle())
                .setText(cn.rongcloud.im.R.id.tv_address, ResourceUtils.getString(R.string.me_act_address) + data.getAddress())
                .setText(io.rong.recognizer.R.id.tv_time, ResourceUtils.getString(R.string.me_register_end_tim) + data.getRegistrationDeadline());

        // A null cover is passed as an empty string, so the placeholder image is used.
        AppUtils.loadImageWithPlaceholder(getContext(), ((ImageView) helper.getView(cn.rongcloud.im.R.id.iv_bg)),
                data.getCover() != null ? data.getCover() : "", cn.rongcloud.im.R.mipmap.bg_default_new_origin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_binder_act;
    }

}

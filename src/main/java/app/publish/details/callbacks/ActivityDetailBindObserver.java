/*
 * Fills the activity detail screen from an ActivityDetailsBean each time the observed detail data
 * changes. It loads the HTML body and stores the bean and its participant list on the activity as
 * shared screen state. It then writes the time, contact, count and address texts and draws up to
 * six participant avatars. It also picks a countdown text for the registration deadline and sets
 * up the bottom action button from the activity state. The comment list fragment is attached at
 * most once, and the bean gets the private domain as its privateHost at the end.
 */
package app.publish.details.callbacks;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.common.DateFormats;
import app.log.Logger2;
import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.publish.comment2.CommentListFragment;

import cn.rongcloud.im.R;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;
import com.garrario.module_publish.entity.ActivityDetailsBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ActivityDetailBindObserver implements Observer {
    public final ActivityDetailActivity activity;

    public ActivityDetailBindObserver(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onChanged(Object o) {
        ActivityDetailActivity context = activity;
        ActivityDetailsBean activityDetailsBean = (ActivityDetailsBean) o;
        CommonUtils.loadNoteDetail(context, context.webHelper, activityDetailsBean.getTextHtml());
        // The bean's id is overwritten with the id the screen was opened with, so later reads of
        // details.getId() return that id.
        activityDetailsBean.setId(context.activityId);
        context.parameter.setOrgId(activityDetailsBean.getOrgId());

        // Other handlers read details, such as ActivityJoinStatusObserver, which passes it to the
        // registration page.
        context.details = activityDetailsBean;

        context.participants = context.details.getPics();

        // Drops the last 3 characters, so "18:30:00" becomes "18:30". A null or empty value shows
        // nothing; one of 1 or 2 characters throws.
        String deadline = activityDetailsBean.getRegistrationDeadline();
        context.applyEndTimeText.setText(TextUtils.isEmpty(deadline) ? "" : deadline.substring(0, deadline.length() - 3));
        context.contactPhoneText.setText(activityDetailsBean.getContactsNumber());
        // Cancellation, start and end times are cut the same way but have no empty check, so they
        // must be present and at least 3 characters long.
        context.cancelApplyTimeText.setText(activityDetailsBean.getCancellationTime().substring(0, activityDetailsBean.getCancellationTime().length() - 3));

        AppUtils.loadImageWithPlaceholder(context, context.coverImage, activityDetailsBean.getCover(), R.mipmap.bg_default_new_origin);
        context.titleText.setText(activityDetailsBean.getTitle());

        // A total of 0 shows the unlimited string, so 12 enrolled with total 0 reads "12/" plus
        // that text, and with total 30 reads "12/30".
        String strEnd = activityDetailsBean.getTotal() == 0 ? context.getString(R.string.unlimited) : String.valueOf(activityDetailsBean.getTotal());
        context.joinNumText.setText(activityDetailsBean.getEnrollment() + "/" + strEnd);
        // Start and end time are put on two lines of the one text view.
        context.timeText.setText(activityDetailsBean.getStartTime().substring(0, activityDetailsBean.getStartTime().length() - 3) +
                "\n" + activityDetailsBean.getEndTime().substring(0, activityDetailsBean.getEndTime().length() - 3));
        context.addressText.setText(activityDetailsBean.getAddress());
        context.sponsorText.setText(activityDetailsBean.getContacts());
        //加载图片
        if (context.participants != null && !context.participants.isEmpty()) {
            // Old avatars are removed first, so a repeated change does not append a second set.
            context.imgLayout.removeAllViews();
            // At most six avatars are drawn: with 9 participants, the first 6 each get a 30dp
            // image with an 8dp end margin.
            int size = Math.min(6, context.participants.size());
            for (int i = 0; i < size; i++) {
                ActivityDetailsBean.ParticipateInfo item = context.participants.get(i);
                RadiusImageView imageView = new RadiusImageView(context.mContext);
                imageView.setCornerRadius(2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(30.0F));
                layoutParams.setMarginEnd(DisplayUtils.dpToPx(8.0F));
                imageView.setLayoutParams(layoutParams);
                context.imgLayout.addView(imageView);
                AppUtils.loadImageWithPlaceholder(context, imageView, item.getPic(), R.mipmap.bg_default_head);
            }
            // The extra "more" image is added whenever six avatars were drawn, which holds for
            // exactly 6 participants as well as for more. Its clicks go to the activity under the
            // id iv_item_more.
            if (size >= 6) {
                RadiusImageView more = new RadiusImageView(context.mContext);
                more.setImageResource(R.mipmap.ic_act_person_more);
                LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(30.0F));
                moreParams.setMarginEnd(DisplayUtils.dpToPx(8.0F));
                more.setLayoutParams(moreParams);
                more.setCornerRadius(2);
                more.setId(R.id.iv_item_more);
                more.setOnClickListener(context);
                context.imgLayout.addView(more);
            }
            context.imgWrapLayout.setVisibility(View.VISIBLE);
        } else {
            context.imgWrapLayout.setVisibility(View.GONE);
            // With no participants, both the roster row and its more icon are hidden.
            context.rosterMoreIcon.setVisibility(View.GONE);
        }
        // An isEnd of 0 shows the finished text and skips the countdown entirely.
        if (activityDetailsBean.getIsEnd() == 0) {
            // 已结束
            context.cutoffText.setText(R.string.activity_finished);
        } else {
            String endTime = activityDetailsBean.getRegistrationDeadline();
            if (!TextUtils.isEmpty(endTime)) {
                // The countdown narrows its unit. remainingTime is first asked in days (86400000
                // ms), then in hours (3600000 ms) only if that gives 0, and then in minutes (60000
                // ms). A negative result at any step shows the registration-ended text, and an
                // empty deadline leaves cutoffText untouched.
                long mills = DateFormats.remainingTime(DateFormats.parse(endTime).getTime(), 86400000);
                context.cutoffText.setText(mills < 0 ? context.getString(R.string.reg_already_end) :
                        context.getString(R.string.end_apply_formatter_day, mills));
                if (mills == 0) {
                    mills = DateFormats.remainingTime(DateFormats.parse(endTime).getTime(), 3600000);
                    context.cutoffText.setText(mills < 0 ? context.getString(R.string.reg_already_end) :
                            context.getString(R.string.end_apply_formatter_hour, mills));
                    if (mills == 0) {
                        mills = DateFormats.remainingTime(DateFormats.parse(endTime).getTime(), 60000);
                        context.cutoffText.setText(mills < 0 ? context.getString(R.string.reg_already_end) :
                                context.getString(R.string.end_apply_formatter_minute, mills));
                    }
                }
            }
        }
        // The right-hand title image is shown only when verifyState is 1.
        context.showRightImg(activityDetailsBean.getVerifyState() == 1);
        int actState = context.details.getState();
        int auditStatus = context.details.getVerifyState();
        // getIsHangout is unboxed here and again below, so it must not be null.
        int contactStatus = context.details.getIsHangout().intValue();
        Logger2.log(new StringBuilder("审核状态:").append(auditStatus).append("活动状态state:").append(actState).append("群聊状态:").append(contactStatus).toString());
        boolean show = true;
        String buttonText;
        // The state picks the button text. States 2 and 7 and any unlisted value hide the button;
        // 1, 3, 5 and 6 keep it shown.
        switch (actState) {
            case 1:
                //审核中
                buttonText = context.getString(R.string.review_title);
                break;

            case 2:
                //活动结束
                buttonText = context.getString(com.pribevel.yunzhiniao.R.string.publish_activity_finish);
                show = false;
                break;

            case 3:
                buttonText = context.getString(R.string.cancel_registration);
                break;

            case 5://我要报名
                buttonText = context.getString(com.pribevel.yunzhiniao.R.string.publish_i_want_apply);
                break;

            case 6:
                //审核中
                buttonText = context.getString(R.string.review_title);
                break;

            case 7:
                //禁止报名
                buttonText = context.getString(com.pribevel.yunzhiniao.R.string.publish_cannot_apply);
                show = false;
                break;

            default:
                buttonText = context.getString(R.string.cancel_registration);
                show = false;
        }
        // The bottom bar stays visible when the button shows or isHangout is non-zero, so state 2
        // with isHangout 1 shows the bar without the button.
        boolean handle = context.details.getIsHangout() != 0 || show;
        context.bottomLayout.setVisibility(handle ? View.VISIBLE : View.GONE);
        // The raw state is kept as the button's tag alongside its text.
        context.okButton.setTag(actState);
        context.okButton.setText(buttonText);
        if (show) {
            context.okButton.setVisibility(View.VISIBLE);
            context.okButton.setEnabled(true);
        } else {
            context.okButton.setVisibility(View.GONE);
            context.okButton.setEnabled(false);
        }
        // The comment fragment is loaded only for verifyState 1, and only once, because dataHelper
        // is assigned in the same call. Its type "6" matches the one ActivityDomainCallback posts
        // comments with.
        if (context.details.getVerifyState() == 1 && context.dataHelper == null) {
            context.loadRootFragment(com.pribevel.yunzhiniao.R.id.fragment, context.dataHelper = CommentListFragment.newInstance(context.parameter.getPrivateDomain(), context.activityId, "6"));
        }

        // 附件
        if (TextUtils.isEmpty(activityDetailsBean.getAnnex())) {
            context.annexLayout.setVisibility(View.GONE);
        } else {
            context.annexLayout.setVisibility(View.VISIBLE);
            // The file icon is chosen from the annex string itself.
            context.fileIcon.setImageResource(CommonUtils.getFileIconRes(activityDetailsBean.getAnnex()));
        }
        // The private domain is copied onto the bean after all other fields are bound.
        context.details.privateHost = context.parameter.getPrivateDomain();
    }
}

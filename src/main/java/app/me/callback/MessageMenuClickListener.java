/*
 * Handles the two menu actions on the system message screen. Mark-all-read sends a request for the
 * session user, and SysMessageObserver handles the result. Clear opens a confirmation dialog, and
 * its MessageClearConfirmCallback performs the deletion only when the user confirms.
 */
package app.me.callback;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.network.request.NoveltyApiHolder;
import app.viewmodel.StringValueRequest3;
import app.viewmodel.UserViewModel;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_me.activity.SysMessageActivity;

public final class MessageMenuClickListener implements View.OnClickListener {

    public final SysMessageActivity activity;

    public MessageMenuClickListener(SysMessageActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        if (view.getId() == R.id.tv_set_read) {
            // 设置全部已读
            UserViewModel viewModel = activity.viewModel;
            MutableLiveData data = app.util.AppUtils.createLiveData(viewModel);
            // The repository is cast to NoveltyApiHolder to reach readAllMessages; the user id
            // comes from the UserSession singleton.
            io.reactivex.Flowable request = app.util.AppUtils.applySchedulers(
                    ((NoveltyApiHolder) viewModel.repository).api.readAllMessages(UserSession.Holder.INSTANCE.userId));
            // StringValueRequest3 posts the result into data, and adding it to the view model's
            // disposables ties the subscription to the model.
            StringValueRequest3 subscriber = new StringValueRequest3(viewModel, data);
            request.subscribe(subscriber);
            viewModel.addDisposable(subscriber);
            // The observer is bound to the activity's lifecycle, so LiveData delivers results only
            // while the activity is active.
            data.observe(activity, new SysMessageObserver(activity));
        } else if (view.getId() == R.id.tv_clear) {
            // 清空消息列表
            CommonUtils.showConfirmDialog(activity,
                    activity.getString(cn.rongcloud.im.R.string.warm_tips),
                    activity.getString(cn.rongcloud.im.R.string.ensure_clean_all_msg),
                    activity.getString(cn.rongcloud.im.R.string.text_ensure),
                    activity.getString(cn.rongcloud.im.R.string.text_cancel),
                    new MessageClearConfirmCallback(activity));
        }
    }
}

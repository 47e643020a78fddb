/*
 * Subscriber that publishes each message list bean to the given LiveData. mode and baseViewModel
 * go to BaseSubscriber, and setValue requires the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

import com.garrario.module_me.entity.MessageListBean;

public class MessageListRequest extends BaseSubscriber<MessageListBean> {
    public final MutableLiveData liveData;

    public MessageListRequest(UserViewModel viewModel, int mode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void onData(MessageListBean messageListBean) {
        liveData.setValue(messageListBean);
    }
}

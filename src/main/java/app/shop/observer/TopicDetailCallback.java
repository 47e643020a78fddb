/*
 * Forwards a topic detail bean unchanged into the caller's LiveData with setValue. Mode and the
 * view model go to BaseSubscriber, and the raw LiveData leaves the value's type unchecked for
 * observers.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.home.TopicDetailBean;

public class TopicDetailCallback extends BaseSubscriber<TopicDetailBean> {

    private final MutableLiveData result;

    public TopicDetailCallback(HelpViewModel helpViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(TopicDetailBean topicDetailBean) {
        result.setValue(topicDetailBean);
    }
}

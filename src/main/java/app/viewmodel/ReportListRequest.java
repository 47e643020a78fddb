/*
 * Subscriber that publishes each list of report beans to the given LiveData. It uses
 * BaseSubscriber's no-argument constructor, and setValue needs the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_me.entity.ReportBean;

import java.util.List;

public class ReportListRequest extends BaseSubscriber<List<ReportBean>> {
    public final MutableLiveData liveData;

    public ReportListRequest(UserViewModel viewModel, MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onData(List<ReportBean> reportBeans) {
        liveData.setValue(reportBeans);
    }
}

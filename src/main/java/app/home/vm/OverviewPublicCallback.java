/*
 * Delivers an OverviewPublicBean to a LiveData. When an HTTP error's message contains one fixed
 * text, it also posts status 3 to the OrgViewModel's status state.
 */
package app.home.vm;

import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_home.entity.OverviewPublicBean;

public class OverviewPublicCallback extends BaseSubscriber<OverviewPublicBean> {

    /**
     * This field is kept, unlike in the sibling callbacks, because handleError needs it to reach
     * getStatusState.
     */
    public final OrgViewModel viewModel;

    public final MutableLiveData overviewPublicLiveData;

    public OverviewPublicCallback(OrgViewModel vm, int loading, BaseViewModel viewModel, MutableLiveData overviewPublicLiveData) {
        super(loading, viewModel);
        this.viewModel = vm;
        this.overviewPublicLiveData = overviewPublicLiveData;
    }

    @Override
    public void onData(OverviewPublicBean data) {
        overviewPublicLiveData.setValue(data);
    }


    @Override
    public void handleError(HttpException ex) {
        // Base error handling runs before the status check. ex.message must be non-null, or
        // contains throws.
        super.handleError(ex);
        if (ex.message.contains("未有概况")) {
            // postValue can be called from any thread, and the value is applied later on the main
            // thread.
            viewModel.getStatusState().postValue(3);
        }
    }
}

/*
 * Feeds the result of the live home request into LiveHomeViewModel.buildSections. Both error paths
 * run the base handling first and then build the sections with null, so the list still shows its
 * headers and placeholder rows after a failure.
 */
package app.live.room;

import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

import com.garrario.module_live.entity.HomeLiveBean;

public class LiveHomeCallback extends BaseSubscriber<HomeLiveBean> {

    public final LiveHomeViewModel viewModel;

    public LiveHomeCallback(LiveHomeViewModel viewModel, int pullMode, BaseViewModel baseViewModel) {
        super(pullMode, baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LiveHomeViewModel.buildSections(viewModel, null);
    }

    @Override
    public void handleError(HttpException e) {
        super.handleError(e);
        LiveHomeViewModel.buildSections(viewModel, null);
    }

    @Override
    public void onData(HomeLiveBean homeLiveBean) {
        LiveHomeViewModel.buildSections(viewModel, homeLiveBean);
    }

}

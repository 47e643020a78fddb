/*
 * When overview data arrives, clears the activity's tab strip, creates an empty pager adapter and
 * requests the organisation's header and footer. Once that request delivers, OverviewTabsObserver
 * builds the tabs and pages from the overview data, the adapter and the footer.
 */
package app.home.overview;

import app.pager.TabPagerAdapter;

import app.home.vm.OrgHeadFootAltCallback;
import app.home.vm.OrgViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_home.activity.OrgOverviewActivity;
import com.garrario.module_home.entity.OverviewPublicBean;

public final class OverviewDataObserver implements Observer {
    public final OrgOverviewActivity activity;

    public OverviewDataObserver(OrgOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        OverviewPublicBean bean = (OverviewPublicBean) t;
        TabPagerAdapter adapter = new TabPagerAdapter<>(activity.getSupportFragmentManager());
        activity.menuTab.removeAllViews();
        //加载头部底部信息
        OrgViewModel viewModel = activity.viewModel;
        // A fresh LiveData per update receives only this request's result, via
        // OrgHeadFootAltCallback, which is also registered with the view model as a disposable.
        MutableLiveData<HeadFootBean> liveData = new MutableLiveData<>();
        io.reactivex.Flowable observable = viewModel.repository.fetchOrgHeadFoot(activity.parameter.getPrivateDomain(), activity.parameter.getOrgId());
        OrgHeadFootAltCallback callback = new OrgHeadFootAltCallback(viewModel, false, liveData);
        observable.subscribe(callback);
        viewModel.addDisposable(callback);
        liveData.observe(activity, new OverviewTabsObserver(activity, bean, adapter));
    }
}

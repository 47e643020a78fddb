/*
 * Sends the quit-community request after the user confirms. It builds a JSON body of orgId and the
 * session's userId and posts it through the view model's repository to the quit endpoint on the
 * org's own domain. A ResultCodeRequest subscribes and writes its result into a fresh LiveData,
 * and is registered with the view model through addDisposable. A QuitResultObserver on that
 * LiveData then updates the row at position.
 */
package app.me.callback;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_me.activity.MyOrgActivity;

import com.blankj.utilcode.util.GsonUtils;
import app.org.UserSession;
import app.dialog.ConfirmListener;
import app.network.request.FeatureApiHolder;
import app.viewmodel.FeatureViewModel;
import app.viewmodel.ResultCodeRequest;
import io.reactivex.Flowable;

/**
 * @Description 退出社群确认
 */
public final class QuitCommunityTask implements ConfirmListener {
    public final MyOrgActivity activity;
    public final String privateDomain;
    public final String orgId;
    public final int position;
    
    public QuitCommunityTask(MyOrgActivity activity, String privateDomain, String orgId, int position) {
        this.activity = activity;
        this.privateDomain = privateDomain;
        this.orgId = orgId;
        this.position = position;
    }
    
    @Override
    public final void onConfirm() {
        final FeatureViewModel viewModel = activity.viewModel;
        // The org domain is parsed from the row's privateDomain string, so each org's request goes
        // to its own host.
        final String orgDomain = PrivateDomainListBean.toList(privateDomain).getOrgDomain();
        // A new LiveData for each confirm keeps each quit result tied to the row it was made for.
        final MutableLiveData data = new MutableLiveData<>();
        final FeatureApiHolder repository = viewModel.repository;
        // 请求参数
        final ArrayMap map = new ArrayMap<>(2);
        map.put("orgId", orgId);
        map.put("userId", UserSession.Holder.INSTANCE.userId);
        final Flowable request = app.util.AppUtils.applySchedulers(repository.api.submitJson(orgDomain + "/yzn/api/v2/org/organize/quitCommunity2",
                repository.buildJsonBody(GsonUtils.toJson(map))));
        final ResultCodeRequest observer = new ResultCodeRequest(viewModel, 1, viewModel.self, data);
        request.subscribe(observer);
        viewModel.addDisposable(observer);
        data.observe((LifecycleOwner) activity.mContext, new QuitResultObserver(activity, position));
    }
}

/*
 * Fetches the subordinate-organisation list and organisation statistics from the HomeRepository
 * using untagged RxSubscribers, each into a LiveData created per call and returned before the
 * request completes.
 */
package com.garrario.module_home.vm.enterprise;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.HomeRepository;
import com.garrario.module_home.entity.enterprise.under.OrgItemNode;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;

import java.util.List;

public class UnderViewModel extends AbsViewModel<HomeRepository> {
    public UnderViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 获取下属
     */
    public MutableLiveData<List<OrgItemNode>> getUnderOrg(String id, String text) {
        // Passes id and the search text to the repository and emits the node list as received.
        // Failures leave the LiveData unset, so observers see no value rather than an empty list.
        MutableLiveData<List<OrgItemNode>> mMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getUnderOrg(id, text).subscribeWith(new RxSubscriber<List<OrgItemNode>>() {

            @Override
            public void onSuccess(List<OrgItemNode> orgItemNodeList) {
                mMutableLiveData.setValue(orgItemNodeList);
            }
        }));
        return mMutableLiveData;
    }

    public MutableLiveData<OrgStatisticalBean> getOrgStatistical(String id,String date) {
        // Forwards id and date unchanged and emits the statistics only on success. Errors go to
        // the base subscriber, which cannot reach this LiveData.
        MutableLiveData<OrgStatisticalBean> mMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getOrgStatistical(id,date).subscribeWith(new RxSubscriber<OrgStatisticalBean>() {

            @Override
            public void onSuccess(OrgStatisticalBean orgStatisticalBean) {
                mMutableLiveData.setValue(orgStatisticalBean);
            }
        }));
        return mMutableLiveData;
    }

}

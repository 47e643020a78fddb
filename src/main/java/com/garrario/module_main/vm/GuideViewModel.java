/*
 * Turns the guide flow's repository calls into LiveData results. Each public method creates a new
 * MutableLiveData, subscribes an RxSubscriber to one repository call, hands that subscription to
 * addDisposable and returns the LiveData; the value is set only in the subscriber's callbacks.
 * Search, label, label-detail and enter-label calls go through mRepository from the base class,
 * while advert and joined-org calls go through a MainRepository held in a field. Label,
 * label-detail and enter-label pass a state tag with mAbsViewModel to the subscriber, and the
 * other three use its no-argument form.
 */
package com.garrario.module_main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_main.data.source.GuideRepository;
import com.garrario.module_main.data.source.MainRepository;

import java.util.List;

public class GuideViewModel extends AbsViewModel<GuideRepository> {

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call returns a new LiveData, so nothing is shared or cached between calls, and a caller
     * must observe the instance it got back.
     */
    public MutableLiveData<List<SearchBean>> getGuideSearch(String orgId, String search) {
        MutableLiveData<List<SearchBean>> searchMutable = new MutableLiveData<>();
        addDisposable(mRepository.getGuideSearch(orgId, search).
                subscribeWith(new RxSubscriber<List<SearchBean>>() {
                    @Override
                    public void onSuccess(List<SearchBean> beans) {
                        // The list is posted exactly as the repository emitted it; orgId and
                        // search are only forwarded, with no filtering here.
                        searchMutable.setValue(beans);
                    }
                }));
        return searchMutable;
    }

    public MutableLiveData<List<LabelBean>> getLabel() {
        MutableLiveData<List<LabelBean>> mutableLiveData = new MutableLiveData<>();
        // Unlike the search, this subscriber gets the "multiState" tag together with
        // mAbsViewModel.
        addDisposable(mRepository.getLabel()
                .subscribeWith(new RxSubscriber<List<LabelBean>>("multiState",
                        mAbsViewModel) {
                    @Override
                    public void onSuccess(List<LabelBean> labelBeans) {
                        mutableLiveData.setValue(labelBeans);
                    }
                }));
        return mutableLiveData;
    }

    public MutableLiveData<LabelKanBean> getLabelKanKan(String labelId) {
        MutableLiveData<LabelKanBean> mutableLiveData = new MutableLiveData<>();
        // Uses the "single_progress" tag, the same one postEnter passes.
        addDisposable(mRepository.getLabelKanKan(labelId)
                .subscribeWith(new RxSubscriber<LabelKanBean>("single_progress",
                        mAbsViewModel) {
                    @Override
                    public void onSuccess(LabelKanBean labelBean) {
                        mutableLiveData.setValue(labelBean);
                    }
                }));
        return mutableLiveData;
    }

    public MutableLiveData<List<String>> postEnter(String labels) {
        MutableLiveData<List<String>> mEnterLiveData = new MutableLiveData<>();
        // labels goes to postEnterLabel as one string, unchanged.
        addDisposable(mRepository.postEnterLabel(labels)
                .subscribeWith(new RxSubscriber<List<String>>("single_progress",
                        mAbsViewModel) {
                    // An empty response is posted as null, so observers must accept a null list as
                    // a valid outcome.
                    @Override
                    protected void onEmpty() {
                        mEnterLiveData.setValue(null);
                    }

                    @Override
                    public void onSuccess(List<String> s) {
                        mEnterLiveData.setValue(s);
                    }
                }));
        return mEnterLiveData;
    }

    /** The main page's calls (MainActivity), made on the main page's repository. */
    private final MainRepository mMainRepository = new MainRepository();

    public MutableLiveData<AdvertBean> getAdvertising() {
        MutableLiveData<AdvertBean> advertLiveData = new MutableLiveData<>();
        // Uses mMainRepository rather than mRepository, and passes no tag to the subscriber.
        addDisposable(mMainRepository.getAdvertising()
                .subscribeWith(new RxSubscriber<AdvertBean>() {
                    @Override
                    public void onSuccess(AdvertBean advertBean) {
                        advertLiveData.setValue(advertBean);
                    }
                }));
        return advertLiveData;
    }

    public MutableLiveData<PageRecordList<CommunityBean>> getJoinOrgList() {
        MutableLiveData<PageRecordList<CommunityBean>> orgLiveData = new MutableLiveData<>();
        // Also goes through mMainRepository, and the whole page record is posted as received.
        addDisposable(mMainRepository.getJoinOrgList()
                .subscribeWith(new RxSubscriber<PageRecordList<CommunityBean>>() {
                    @Override
                    public void onSuccess(PageRecordList<CommunityBean> orgs) {
                        orgLiveData.setValue(orgs);
                    }
                }));
        return orgLiveData;
    }
}

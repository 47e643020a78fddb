package com.garrario.module_main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_main.data.source.GuideRepository;

import java.util.List;

/**
 * Each getter builds a new LiveData per call and registers its subscription through addDisposable.
 * Callers must observe the instance returned by that call.
 */
public class GuideViewModel extends AbsViewModel<GuideRepository> {

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The value is set only on success. This subscriber gets no state key or mAbsViewModel, unlike
     * the other three.
     */
    public MutableLiveData<List<SearchBean>> getGuideSearch(String orgId, String search) {
        MutableLiveData<List<SearchBean>> searchMutable = new MutableLiveData<>();
        addDisposable(mRepository.getGuideSearch(orgId, search).
                subscribeWith(new RxSubscriber<List<SearchBean>>() {
                    @Override
                    public void onSuccess(List<SearchBean> beans) {
                        searchMutable.setValue(beans);
                    }
                }));
        return searchMutable;
    }

    public MutableLiveData<List<LabelBean>> getLabel() {
        MutableLiveData<List<LabelBean>> mutableLiveData = new MutableLiveData<>();
        // getLabel passes "multiState" to RxSubscriber, while getLabelKanKan and postEnter pass
        // "single_progress", each with mAbsViewModel.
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

    /**
     * An empty response is forwarded as a null value, so observers of this LiveData must accept
     * null as well as a list.
     */
    public MutableLiveData<List<String>> postEnter(String labels) {
        MutableLiveData<List<String>> mEnterLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postEnterLabel(labels)
                .subscribeWith(new RxSubscriber<List<String>>("single_progress",
                        mAbsViewModel) {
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
}

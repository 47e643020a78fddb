/*
 * Runs person, label and top-navigation requests through the repository and puts each successful
 * result into a LiveData owned by this view model. The request methods return nothing, so callers
 * observe the matching accessor. Each accessor creates its LiveData on first use and returns the
 * same instance afterwards, so it makes no difference whether a caller observes before or after
 * the request. The subscribers here override only onSuccess, so a failed request writes nothing to
 * these LiveData.
 */
package com.garrario.module_home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.TopNavCatManagerList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.HomeRepository;

import java.util.List;

public class FunctionViewModel extends AbsViewModel<HomeRepository> {
    private MutableLiveData<String> searchAddResultLiveData;
    private MutableLiveData<String> subAddResultLiveData;
    private MutableLiveData<List<LabelBean>> listLabelLiveData;
    private MutableLiveData<TopNavCatManagerList> indexTopNavCatLiveData;
    private MutableLiveData<String> editResultLiveData;

    public FunctionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The server's reply string is published through subAddResultLiveData.
     */
    public void addPersonInfo(String id,String name,String phone,String unit,String image){
        addDisposable(mRepository.addPersonInfo(id,name,phone,unit,image)
                .subscribeWith(new RxSubscriber<String>(){
                    @Override
                    public void onSuccess(String result) {
                        subAddResultLiveData().setValue(result);
                    }
                }));
    }

    public void getLabel(){
        addDisposable(mRepository.getLabel()
                .subscribeWith(new RxSubscriber<List<LabelBean>>(){
                    @Override
                    public void onSuccess(List<LabelBean> listRes) {
                        listLabelLiveData().setValue(listRes);
                    }
                }));
    }

    /**
     * Unlike the other requests here, it passes the multiState tag and mAbsViewModel to the
     * subscriber, as HomeViewModel.getHome does with its own tag.
     */
    public void getIndexTopNavCat() {
        addDisposable(mRepository.getIndexTopNavCat()
                .subscribeWith(new RxSubscriber<TopNavCatManagerList>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(TopNavCatManagerList topNavCatList) {
                        indexTopNavCatLiveData().setValue(topNavCatList);
                    }
                }));
    }


    /**
     * All ids go to the repository as one string, and the reply is published through
     * editResultLiveData.
     */
    public void indexTopNavCatEdit(String topNavCatInfoIds){
        addDisposable(mRepository.indexTopNavCatEdit(topNavCatInfoIds)
                .subscribeWith(new RxSubscriber<String>(){
                    @Override
                    public void onSuccess(String result) {
                        editResultLiveData().setValue(result);
                    }
                }));
    }

    /**
     * The accessors below share one lazy pattern. They are not synchronized, and like setValue in
     * the callbacks they assume a single thread.
     */
    public MutableLiveData<String> searchAddResultLiveData(){
        if (searchAddResultLiveData == null) {
            searchAddResultLiveData = new MutableLiveData<>();
        }
        return searchAddResultLiveData;
    }

    public MutableLiveData<String> subAddResultLiveData(){
        if (subAddResultLiveData == null) {
            subAddResultLiveData = new MutableLiveData<>();
        }
        return subAddResultLiveData;
    }

    public MutableLiveData<List<LabelBean>> listLabelLiveData(){
        if (listLabelLiveData == null) {
            listLabelLiveData = new MutableLiveData<>();
        }
        return listLabelLiveData;
    }

    public MutableLiveData<TopNavCatManagerList> indexTopNavCatLiveData(){
        if (indexTopNavCatLiveData == null) {
            indexTopNavCatLiveData = new MutableLiveData<>();
        }
        return indexTopNavCatLiveData;
    }

    public MutableLiveData<String> editResultLiveData(){
        if (editResultLiveData == null) {
            editResultLiveData = new MutableLiveData<>();
        }
        return editResultLiveData;
    }
}

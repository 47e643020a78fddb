/*
 * Exposes ApplyMangeRepository's application and community management requests to the UI as
 * LiveData. Each request method subscribes to a repository Flowable with an RxSubscriber and
 * registers the subscription through addDisposable. In onSuccess it pushes the payload into a
 * LiveData that its getter creates on first use, so observers may register before or after the
 * first request. List queries pass the "multiState" tag, single-record and edit calls pass
 * "single_progress", and the ID card upload uses the no-argument subscriber. Leaving a community
 * is the exception: it returns a new LiveData on every call instead of a shared one.
 */
package com.garrario.module_me.vm;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_me.entity.ApplyRecordBean;
import com.garrario.module_me.entity.ModifyManageBean;
import com.garrario.module_me.repository.ApplyMangeRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe: 申请管理ViewModel
 */
public class ManageViewModel extends AbsViewModel<ApplyMangeRepository> {

    /**
     * Each field below stays null until its getter first runs, so read them only through the
     * getters.
     */
    private MutableLiveData<String> mDeleteManageRecordLiveData;

    private MutableLiveData<PageRecordList<CommunityBean>> mJoinCommunityLiveData;

    private MutableLiveData<PageRecordList<CommunityBean>> mManageCommunityLiveData;

    private MutableLiveData<PageRecordList<ApplyRecordBean>> mManageRecordLiveData;

    private MutableLiveData<ModifyManageBean> mModifyManageLiveData;

    private MutableLiveData<String> mOutOrgLiveData;

    private MutableLiveData<String> mApplyModifyLiveData;

    private MutableLiveData<String> mUpIdCardFileLiveDat;

    public ManageViewModel(@NonNull Application application) {
        super(application);
    }

    /****
     * 删除申请官记录
     *
     * @param id id
     */
    public void getDeleteManageRecord(String id) {
        addDisposable(mRepository.getDeleteManageRecord(id)
                .subscribeWith(new RxSubscriber<String>("multiState",mAbsViewModel) {
                    @Override
                    public void onSuccess(String info) {
                        // The value goes through the getter so it lands in the same instance that
                        // observers already hold.
                        getDeleteManageRecordLiveData().setValue(info);
                    }
                }));
    }

    public MutableLiveData<String> getDeleteManageRecordLiveData() {
        if (mDeleteManageRecordLiveData == null) {
            mDeleteManageRecordLiveData = new MutableLiveData<>();
        }
        return mDeleteManageRecordLiveData;
    }

    public MutableLiveData<PageRecordList<CommunityBean>> getJoinCommunityLiveData() {
        if (mJoinCommunityLiveData == null) {
            mJoinCommunityLiveData = new MutableLiveData<>();
        }
        return mJoinCommunityLiveData;
    }

    /****
     * 加入社区列表
     *
     * @param pageIndex pageIndex
     */
    public void getJoinOrgList(int pageIndex) {
        // Only the page number is passed; the repository fills in page size, type and user id.
        // Each page replaces the previous value in the shared LiveData, so appending pages is left
        // to the observer.
        addDisposable(mRepository.getJoinOrgList(pageIndex)
                .subscribeWith(new RxSubscriber<PageRecordList<CommunityBean>>("multiState",mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<CommunityBean> communityBeanPageRecordList) {
                        getJoinCommunityLiveData().setValue(communityBeanPageRecordList);
                    }
                }));
    }

    /****
     * 获得管理社区列表
     *
     * @param pageIndex
     */
    public void getManageCommunity(int pageIndex) {
        addDisposable(mRepository.getManageCommunity(pageIndex)
                .subscribeWith(new RxSubscriber<PageRecordList<CommunityBean>>("multiState",mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<CommunityBean> communityBeanPageRecordList) {
                        getManageCommunityLiveData().setValue(communityBeanPageRecordList);
                    }
                }));
    }

    public MutableLiveData<PageRecordList<CommunityBean>> getManageCommunityLiveData() {
        if (mManageCommunityLiveData == null)
            mManageCommunityLiveData = new MutableLiveData<>();
        return mManageCommunityLiveData;
    }

    /******
     * 获得申请官记录
     *
     * @param pageIndex     pageIndex
     */
    public void getManageRecord(int pageIndex) {
        addDisposable(mRepository.getManageRecord(pageIndex)
                .subscribeWith(new RxSubscriber<PageRecordList<ApplyRecordBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<ApplyRecordBean> applyRecordBeanList) {
                        getManageRecordLiveData().setValue(applyRecordBeanList);
                    }
                }));
    }

    public MutableLiveData<PageRecordList<ApplyRecordBean>> getManageRecordLiveData() {
        if (mManageRecordLiveData == null)
            mManageRecordLiveData = new MutableLiveData<>();
        return mManageRecordLiveData;
    }

    /****
     * 获得修改申请官信息
     *
     * @param recordId recordId
     */
    public void getModifyManageData(String recordId) {
        addDisposable(mRepository.getModifyManageData(recordId)
                .subscribeWith(new RxSubscriber<ModifyManageBean>("single_progress",mAbsViewModel) {
                    @Override
                    public void onSuccess(ModifyManageBean leaderOptionBeans) {
                        getModifyManageLiveData().setValue(leaderOptionBeans);
                    }
                }));
    }

    public MutableLiveData<ModifyManageBean> getModifyManageLiveData() {
        if (mModifyManageLiveData == null)
            mModifyManageLiveData = new MutableLiveData<>();
        return mModifyManageLiveData;
    }

    /****
     * 退出社区
     * @param orgId
     * @return
     */
    public MutableLiveData<String> getOutOrgList(long orgId){
        // This is a new LiveData on every call, so each caller observes only the result of its own
        // request.
        MutableLiveData<String> mOutOrgLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getOutOrgList( orgId)
                .subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {
                    @Override
                    public void onSuccess(String string) {
                        // Success is signalled by a null value, not by the response text, so
                        // observers must react to the emission itself. On failure nothing is
                        // posted, and this LiveData never emits.
                        mOutOrgLiveData.setValue(null);
                    }
                }));
        return mOutOrgLiveData;
    }

    public MutableLiveData<String> getUpIdCardFileLiveDat() {
        if (mUpIdCardFileLiveDat == null)
            mUpIdCardFileLiveDat = new MutableLiveData<>();
        return mUpIdCardFileLiveDat;
    }

    /***
     * 申请总修改
     *
     * @param params
     */
    public void postApplyModify(HashMap<String, Object> params) {
        // The repository adds userId to this same map, so the caller's map is changed as well.
        addDisposable(mRepository.postApplyModify(params)
                .subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {
                    @Override
                    public void onSuccess(String info) {
                        getApplyModifyLiveData().setValue(info);
                    }
                }));
    }

    public MutableLiveData<String> getApplyModifyLiveData() {
        if (mApplyModifyLiveData == null)
            mApplyModifyLiveData = new MutableLiveData<>();
        return mApplyModifyLiveData;
    }

    /****
     * 图片上传
     *
     * @param stringSparseArray stringSparseArray
     */
    public void upIdCardFile(SparseArray<File> stringSparseArray) {
        // SparseArray iterates by index in ascending key order, so keys 2 and 0 put the file at
        // key 0 first, and gaps between keys are dropped. Every value must be non-null because its
        // path is logged.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < stringSparseArray.size(); i++) {
            File file = stringSparseArray.valueAt(i);
            LogUtils.dTag("fileName", file.getPath());
            fileList.add(stringSparseArray.valueAt(i));
        }
        addDisposable(mRepository.upIdCardFile(fileList)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String applyRecordBeanList) {
                        // The shared LiveData holds only the latest upload result; a later upload
                        // overwrites it.
                        getUpIdCardFileLiveDat().setValue(applyRecordBeanList);
                    }
                }));
    }

}

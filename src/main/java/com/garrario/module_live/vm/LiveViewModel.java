/*
 * Connects the live-module repository to the UI through LiveData. Each request method subscribes
 * to an Rx stream from mRepository, registers the subscription with addDisposable, and in
 * onSuccess passes the result on with setValue. Results take one of two paths. Some go into a few
 * holders that their getters create lazily and that every caller shares (home data, type list,
 * delete result, course list). Others go into a new MutableLiveData made per call, which is
 * returned before the response arrives and which the caller must observe. Several URL, token and
 * key responses arrive as string maps, and only one entry of each is forwarded.
 */
package com.garrario.module_live.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_live.entity.BroadcastDetailBean;
import com.garrario.module_live.entity.BroadcastTypeBean;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.entity.LiveHomeDataBean;
import com.garrario.module_live.entity.param.QueryCourseParam;
import com.garrario.module_live.entity.param.SearchCourseParam;
import com.garrario.module_live.repository.LiveRepository;

import java.util.HashMap;
import java.util.List;

/**
 * The type argument makes the inherited mRepository a LiveRepository, and every request method in
 * this class draws its stream from it.
 */
public class LiveViewModel extends AbsViewModel<LiveRepository> {
    /**
     * Filled only by requestHomeListData. It stays null until getLiveBroadcastHome is first
     * called, whether by an observer or by that request's callback.
     */
    private MutableLiveData<LiveHomeDataBean> liveBroadcastHome;
    private MutableLiveData<String> liveBroadcastTypeDelete;
    /**
     * Receives results from both liveBroadcastTypeList and getShareActivity, so observers cannot
     * tell which of the two requests produced the latest value.
     */
    private MutableLiveData<BroadcastTypeBean> liveBroadcastTypeList;
    private MutableLiveData<String> liveUrlRecordLiveData;
    private MutableLiveData<LivePageList<CourseInfoBean>> queryCourseListLiveData;
    /**
     * Reachable only through getLiveUrlLiveData. The URL request methods below post into their own
     * local holders, one of which has this same name.
     */
    private MutableLiveData<HashMap<String, String>> liveUrlLiveData;
    private MutableLiveData<String> privateKeyLiveData;

    public LiveViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 首页列表
     */
    public MutableLiveData<LiveHomeDataBean> getLiveBroadcastHome() {

        // Lazy creation hands the same instance to every later caller. It is not synchronized, so
        // this holds only when all calls come from one thread, as is normal for LiveData.
        if (liveBroadcastHome == null) {
            liveBroadcastHome = new MutableLiveData<>();
        }

        return liveBroadcastHome;
    }

    /**
     * 所有
     */
    public MutableLiveData<BroadcastTypeBean> getLiveBroadcastTypeList() {

        if (liveBroadcastTypeList == null) {
            liveBroadcastTypeList = new MutableLiveData<>();
        }

        return liveBroadcastTypeList;
    }

    /**
     * 删除
     */
    public MutableLiveData<String> getLiveBroadcastTypeDelete() {

        if (liveBroadcastTypeDelete == null) {
            liveBroadcastTypeDelete = new MutableLiveData<>();
        }

        return liveBroadcastTypeDelete;
    }

    public MutableLiveData<LivePageList<CourseInfoBean>> getCourseListLiveData() {
        if (queryCourseListLiveData == null) {
            queryCourseListLiveData = new MutableLiveData<>();
        }
        return queryCourseListLiveData;
    }

    public MutableLiveData<String> getLiveUrlRecordLiveData() {
        if (liveUrlRecordLiveData == null) {
            liveUrlRecordLiveData = new MutableLiveData<>();
        }
        return liveUrlRecordLiveData;
    }

    public MutableLiveData<HashMap<String, String>> getLiveUrlLiveData() {
        if (liveUrlLiveData == null) {
            liveUrlLiveData = new MutableLiveData<>();
        }
        return liveUrlLiveData;
    }

    public MutableLiveData<String> getPrivateKeyLiveData() {
        if (privateKeyLiveData == null) {
            privateKeyLiveData = new MutableLiveData<>();
        }
        return privateKeyLiveData;
    }

    public void requestHomeListData(String orgId) {
        // Unlike liveBroadcastTypeList, this subscriber is built with the "multiState" tag and
        // mAbsViewModel.
        addDisposable(mRepository.requestHomeListData(orgId)
                .subscribeWith(new RxSubscriber<LiveHomeDataBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(LiveHomeDataBean banner) {
                        // setValue must run on the main thread, so the repository stream has to
                        // deliver its result there. On failure onSuccess is not called, and the
                        // holder keeps whatever value it had before.
                        getLiveBroadcastHome().setValue(banner);
                    }

                }));
    }

    public void liveBroadcastTypeList(String typeId, String orgId) {
        addDisposable(mRepository.liveBroadcastType(typeId, orgId)
                .subscribeWith(new RxSubscriber<BroadcastTypeBean>() {
                    @Override
                    public void onSuccess(BroadcastTypeBean broadcastTypeBean) {
                        getLiveBroadcastTypeList().setValue(broadcastTypeBean);
                    }

                }));
    }

    public void getShareActivity(HashMap<String, Object> map) {
        addDisposable(mRepository.getShareActivity(map)
                .subscribeWith(new RxSubscriber<PageList<CourseInfoBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageList<CourseInfoBean> broadcastTypeBean) {
                        // The paged response is repacked into a BroadcastTypeBean so it can go
                        // through the same holder as liveBroadcastTypeList.
                        BroadcastTypeBean typeBean = new BroadcastTypeBean();
                        typeBean.setList(broadcastTypeBean.getList());
                        // The page's hasMore value is stored in the totalPage field, so observers
                        // reading totalPage get what getHasMore returned.
                        typeBean.setTotalPage(broadcastTypeBean.getHasMore());
                        getLiveBroadcastTypeList().setValue(typeBean);
                    }

                }));
    }

    /**
     * 删除
     */
    public void liveBroadcastTypeDelete(String liveId) {
        addDisposable(mRepository.liveBroadcastTypeDelete(liveId)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String liveId) {
                        // The callback's liveId parameter shadows the method argument. Observers
                        // therefore get the string the server returned, not the id that was sent
                        // for deletion.
                        getLiveBroadcastTypeDelete().setValue(liveId);
                    }

                }));
    }

    /**
     * 课程详情
     */
    public MutableLiveData<BroadcastDetailBean> liveBroadcastDetail(String liveId) {
        // A new holder is made per call and returned empty. It is filled only when the response
        // arrives, so callers must observe this instance. Two calls give two unrelated holders,
        // and a failed request leaves its holder without a value.
        MutableLiveData<BroadcastDetailBean> value = new MutableLiveData<>();
        addDisposable(mRepository.liveBroadcastDetail(liveId)
                .subscribeWith(new RxSubscriber<BroadcastDetailBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(BroadcastDetailBean typeBean) {
                        value.setValue(typeBean);
                    }
                }));
        return value;
    }

    /**
     * 分享
     */
    public void shareLive(String liveId) {
        // The response string is ignored. The subscriber is built with false rather than with the
        // "multiState" tag.
        addDisposable(mRepository.shareLive(liveId, "9", 3)
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String typeBean) {

                    }
                }));
    }

    public MutableLiveData<String> getLiveBroadcastUrl(String courseId, String studySCRBhId, String recordId, String token) {
        MutableLiveData<String> value = new MutableLiveData<>();
        addDisposable(mRepository.getLiveBroadcastUrl(courseId, studySCRBhId, recordId, token)
                .subscribeWith(new RxSubscriber<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> typeBean) {
                        // HashMap.get returns null when the response has no "url" entry, so
                        // observers of the returned holder can receive null.
                        value.setValue(typeBean.get("url"));
                    }
                }));
        return value;
    }

    public MutableLiveData<String> getLiveToken() {
        MutableLiveData<String> tokenLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getLiveToken()
                .subscribeWith(new RxSubscriber<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> typeBean) {
                        // Only the "token" entry is forwarded. If it is missing, null is posted to
                        // the returned holder.
                        tokenLiveData.setValue(typeBean.get("token"));
                    }
                }));
        return tokenLiveData;
    }

    /**
     * 视频列表
     */
    public MutableLiveData<PageRecordList<HotVideoBean>> videoPageList(String typeId, String orgId, int pageNo) {
        // pageNo goes straight to the repository. Nothing here merges pages: each call returns
        // only its own page, in its own holder.
        MutableLiveData<PageRecordList<HotVideoBean>> value = new MutableLiveData<>();
        addDisposable(mRepository.videoPageList(typeId, orgId, pageNo)
                .subscribeWith(new RxSubscriber<PageRecordList<HotVideoBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<HotVideoBean> videoListBean) {
                        value.setValue(videoListBean);
                    }
                }));
        return value;
    }

    /**
     * 视频首页列表
     */
    public MutableLiveData<List<HotVideoBean>> videoMainList(String typeId, String orgId) {
        MutableLiveData<List<HotVideoBean>> value = new MutableLiveData<>();
        // No "multiState" tag here, unlike videoPageList and videoDetail, which otherwise follow
        // the same per-call pattern.
        addDisposable(mRepository.videoMainList(typeId, orgId)
                .subscribeWith(new RxSubscriber<List<HotVideoBean>>() {
                    @Override
                    public void onSuccess(List<HotVideoBean> videoListBean) {
                        value.setValue(videoListBean);
                    }
                }));
        return value;
    }

    /**
     * 视频详情
     */
    public MutableLiveData<HotVideoBean> videoDetail(String videoId, String token) {
        MutableLiveData<HotVideoBean> value = new MutableLiveData<>();
        addDisposable(mRepository.videoDetail(videoId, token)
                .subscribeWith(new RxSubscriber<HotVideoBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(HotVideoBean videoListBean) {
                        value.setValue(videoListBean);
                    }
                }));
        return value;
    }

    /**
     * 课程列表
     */
    public void queryCourseListData(QueryCourseParam param) {
        addDisposable(mRepository.queryCourseListData(param)
                .subscribeWith(new RxSubscriber<LivePageList<CourseInfoBean>>() {
                    @Override
                    public void onSuccess(LivePageList<CourseInfoBean> courseInfoBeanPageList) {
                        // Results go into the shared course-list holder, so a later query replaces
                        // the earlier list instead of adding to it.
                        getCourseListLiveData().setValue(courseInfoBeanPageList);
                    }
                }));
    }

    /**
     * 搜索
     */
    public MutableLiveData<LivePageList<CourseInfoBean>> searchSourseData(SearchCourseParam param) {
        // Unlike queryCourseListData, search results go into a new holder per call, so a search
        // never overwrites the shared course list.
        MutableLiveData<LivePageList<CourseInfoBean>> CourseInfoBeanliveData = new MutableLiveData<>();
        addDisposable(mRepository.searchSourseData(param)
                .subscribeWith(new RxSubscriber<LivePageList<CourseInfoBean>>() {
                    @Override
                    public void onSuccess(LivePageList<CourseInfoBean> courseInfoBeanPageList) {
                        CourseInfoBeanliveData.setValue(courseInfoBeanPageList);
                    }
                }));
        return CourseInfoBeanliveData;
    }

    /**
     * 直播间url
     */
    public MutableLiveData<String> getLiveBroadcastRecordUrl(String recordId, String type, String sourceType) {
        // This local variable shadows the field of the same name. The URL reaches only the
        // returned holder, never the one from getLiveUrlLiveData.
        MutableLiveData<String> liveUrlLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getLiveBroadcastRecordUrl(recordId, type, sourceType)
                .subscribeWith(new RxSubscriber<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> map) {
                        // Only the "url" entry of the map is forwarded. A response without that
                        // key posts null.
                        liveUrlLiveData.setValue(map.get("url"));
                    }
                }));
        return liveUrlLiveData;
    }

    /**
     * 直播间url (回放记录)
     */
    public MutableLiveData<String> getLiveFreeRecordUrl(String recordId, String type, String sourceType) {
        // Same steps as getLiveBroadcastRecordUrl except for the repository call used. The result
        // again goes only to the local holder returned here.
        MutableLiveData<String> liveUrlLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getLiveFreeRecordUrl(recordId, type, sourceType)
                .subscribeWith(new RxSubscriber<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> map) {
                        liveUrlLiveData.setValue(map.get("url"));
                    }
                }));
        return liveUrlLiveData;
    }

    /**
     * 直播间url（直播间）
     */
    public MutableLiveData<String> getLiveFreeLiveRecordUrl(String recordId, String type, String sourceType, String userId) {
        MutableLiveData<String> liveUrlLiveData = new MutableLiveData<>();
        // The extra userId is passed to the repository. As before, only the map's "url" entry is
        // forwarded, into the local holder.
        addDisposable(mRepository.getLiveFreeLiveRecordUrl(recordId, type, sourceType, userId)
                .subscribeWith(new RxSubscriber<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> map) {
                        liveUrlLiveData.setValue(map.get("url"));
                    }
                }));
        return liveUrlLiveData;
    }

    /**
     * 获取private
     */
    public MutableLiveData<String> getPrivateKey(String id, String name, String password) {
        MutableLiveData<String> liveUrlLiveData = new MutableLiveData<>();
        // id, name and password go only to the repository. The shared privateKeyLiveData field is
        // never written, so callers must observe the holder this method returns.
        addDisposable(mRepository.getPrivateKey(id, name, password)
                .subscribeWith(new RxSubscriber<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> map) {
                        // Only the "privatekey" entry is forwarded. If it is missing, null is
                        // posted.
                        liveUrlLiveData.setValue(map.get("privatekey"));
                    }
                }));
        return liveUrlLiveData;
    }

    /**
     * 头部banner
     */
    public MutableLiveData<List<NavPageBean>> getBannerByOrgId(String typeId, String token) {
        MutableLiveData<List<NavPageBean>> value = new MutableLiveData<>();
        // The repository's list is posted as is, and a failed request leaves the returned holder
        // empty.
        addDisposable(mRepository.getBannerByOrgId(typeId, token)
                .subscribeWith(new RxSubscriber<List<NavPageBean>>() {
                    @Override
                    public void onSuccess(List<NavPageBean> broadcastTypeBean) {
                        value.setValue(broadcastTypeBean);
                    }

                }));
        return value;
    }
}

/*
 * Backs the publish screens: it posts novelty items, activities and wonderful-review entries,
 * pages the user's joined organisations, uploads a video and reports the device address from AMap
 * location. Network calls go through ActNewRepository and are tied to this view model with
 * addDisposable, and results are pushed into LiveData created on first use. Location starts with
 * initLocation, which builds the client, applies getDefaultOption and starts updates every 2000
 * ms. Each fix passes through locationListener into locationStr, stopLocation halts updates and
 * onCleared destroys the client. Novelty posting picks a /pd or /yzn path by comparing the host
 * with URL.URL_PUBLIC_GLOBAL.
 */
package com.garrario.module_publish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.param.ActParam;
import com.garrario.module_publish.entity.param.WonderfulParam;
import com.garrario.module_publish.repository.ActNewRepository;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PublishViewModel extends PublishFileViewModel<ActNewRepository> {
    /**
     * Posted to locationStr when the listener receives a null or failed location.
     */
    public static final String LOCATION_FAILED = "定位失败";
    /**
     * Both are null until initLocation runs and are set back to null by destroyLocation;
     * startLocation dereferences locationClient, so it is reached only through initLocation.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Set to true by startLocation and to false by stopLocation and destroyLocation.
     */
    private boolean isSartLocation = false;
    private MutableLiveData<List<String>> listImgUrlLiveData;
    private MutableLiveData<PageRecordList<OrgListBean>> orgListLiveData;
    private MutableLiveData<List<String>> singleImgUrlLiveData;
    /**
     * Called for every location callback, failures included, and hands each one to
     * showLocationAddress.
     */
    AMapLocationListener locationListener = (location) -> {
        showLocationAddress(location);
    };
    /**
     * This and releaseWonderfulLiveData only ever receive null in this class, so an emission marks
     * a finished request and carries no data.
     */
    private MutableLiveData<List> releaseActLiveData;
    /**
     * Handed to each RxSubscriber built with a tag string such as "single_progress" or
     * "multiState".
     */
    protected AbsViewModel mAbsViewModel = this;
    private MutableLiveData<String> locationStr;
    private MutableLiveData<List> releaseWonderfulLiveData;//精彩回顾发布
    private MutableLiveData<String> addNoveltyResult;

    public PublishViewModel(@NonNull Application application) {
        super(application);
    }

    private void showLocationAddress(AMapLocation location) {
        // Only a non-null location with error code 0 posts its address; a null location or any
        // other code posts LOCATION_FAILED.
        if (location != null && location.getErrorCode() == 0) {
            locationStr().setValue(location.getAddress());
        } else {
            locationStr().setValue(LOCATION_FAILED);
        }
    }

    /**
     * Works when no client exists, in which case only the flag is reset.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        isSartLocation = false;
    }

    /**
     * A new option object on each call: high-accuracy mode, continuous updates every 2000 ms, a
     * 30000 ms HTTP timeout and address lookup enabled.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选的定位模式：可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //设置网络定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    private void startLocation() {
        // The option is applied again before starting, so it is in place even though initLocation
        // has already set it.
        locationClient.setLocationOption(locationOption);
        // 开始定位
        locationClient.startLocation();
        isSartLocation = true;
    }


    /**
     * Because host.equals is called, a null host throws NullPointerException. A host equal to
     * URL_PUBLIC_GLOBAL gives host + "/pd/api/cms/noveltyInfo/insertNoveltyInfo"; any other host
     * gives the /yzn path.
     */
    public void addNovelty(String host, HashMap<String, Object> params) {
        String url = "";
        if (host.equals(URL.URL_PUBLIC_GLOBAL)) {
            url = host + "/pd/api/cms/noveltyInfo/insertNoveltyInfo";
        } else {
            url = host + "/yzn/api/cms/noveltyInfo/insertNoveltyInfo";
        }

        addDisposable(mRepository.noveltyAdd(url, params)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    protected void onEmpty() {
                        // An empty response still posts an empty string, so the observer learns
                        // that the insert finished.
                        super.onEmpty();
                        addNoveltyResult().setValue("");
                    }

                    @Override
                    public void onSuccess(String s) {
                        addNoveltyResult().setValue(s);
                    }
                }));
    }

    public MutableLiveData<String> addNoveltyResult() {
        if (addNoveltyResult == null) {
            addNoveltyResult = new MutableLiveData<>();
        }
        return addNoveltyResult;
    }


    /**
     * Builds the same URL as addNovelty but without the progress tag. A success goes both to
     * addNoveltyResult and to backgroundCallback, so the callback must be non-null.
     */
    public void fastAddNovelty(String host, HashMap<String, Object> params, BackgroundCallback backgroundCallback) {
        String url = "";
        if (host.equals(URL.URL_PUBLIC_GLOBAL)) {
            url = host + "/pd/api/cms/noveltyInfo/insertNoveltyInfo";
        } else {
            url = host + "/yzn/api/cms/noveltyInfo/insertNoveltyInfo";
        }

        addDisposable(mRepository.noveltyAdd(url, params)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(String s) {
                        addNoveltyResult().setValue(s);
                        backgroundCallback.handler(s);
                    }
                }));

    }

    /**
     * The page number is forwarded as is, and each result page replaces the value in
     * orgListLiveData.
     */
    public void getJoinOrgList(int page) {
        addDisposable(mRepository.getJoinOrgList(page)
                .subscribeWith(new RxSubscriber<PageRecordList<OrgListBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<OrgListBean> orgListBeanPageRecordList) {
                        getOrgListLiveData().setValue(orgListBeanPageRecordList);
                    }
                }));
    }

    public MutableLiveData<List<String>> getListImgUrlLiveData() {
        if (listImgUrlLiveData == null) {
            listImgUrlLiveData = new MutableLiveData<>();
        }
        return listImgUrlLiveData;
    }

    public MutableLiveData<PageRecordList<OrgListBean>> getOrgListLiveData() {
        if (orgListLiveData == null) {
            orgListLiveData = new MutableLiveData<>();
        }
        return orgListLiveData;
    }

    public MutableLiveData<List> getReleaseActLiveData() {
        if (releaseActLiveData == null) {
            releaseActLiveData = new MutableLiveData<>();
        }
        return releaseActLiveData;
    }

    public MutableLiveData<List> getReleaseWonderfulLiveData() {
        if (releaseWonderfulLiveData == null) {
            releaseWonderfulLiveData = new MutableLiveData<>();
        }
        return releaseWonderfulLiveData;
    }

    public MutableLiveData<List<String>> getSingleImgUrlLiveData() {
        if (singleImgUrlLiveData == null) {
            singleImgUrlLiveData = new MutableLiveData<>();
        }
        return singleImgUrlLiveData;
    }

    public void initLocation() {
        /**
         * 初始化定位
         */
        try {
            locationClient = new AMapLocationClient(getApplication());
        } catch (Exception e) {
            // AMap's client declares a checked Exception; it is passed on unchecked.
            throw new RuntimeException(e);
        }
        /**
         * 获取默认定位参数
         */
        locationOption = getDefaultOption();
        /**
         * 设置定位参数
         */
        locationClient.setLocationOption(locationOption);
        // The listener is attached before startLocation so that the first fix reaches locationStr.
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    public MutableLiveData<String> locationStr() {
        if (locationStr == null) {
            locationStr = new MutableLiveData<>();
        }
        return locationStr;
    }

    @Override
    protected void onCleared() {
        // The base class clears first, then the location client is destroyed so that it does not
        // outlive the view model.
        super.onCleared();
        destroyLocation();
    }

    public void postWonderfulReview(WonderfulParam param) {
        addDisposable(mRepository.postWonderfulReview(param)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        // The empty case and the success case both post null, so observers learn
                        // that the request completed but get no payload.
                        getReleaseWonderfulLiveData().setValue(null);
                    }

                    @Override
                    public void onSuccess(String s) {
                        getReleaseWonderfulLiveData().setValue(null);
                    }
                }));
    }

    public void releaseActivity(String host, ActParam param) {
        // The host is passed to the repository, which builds the endpoint; as with wonderful
        // reviews, an empty or successful response posts null.
        addDisposable(mRepository.releaseActivity(host, param)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        getReleaseActLiveData().setValue(null);
                    }

                    @Override
                    public void onSuccess(String s) {
                        getReleaseActLiveData().setValue(null);
                    }
                }));
    }

    public void stopLocation() {
        /**
         * 停止定位
         */
        if (null != locationClient) {
            // Only pauses updates; the client stays allocated until destroyLocation runs from
            // onCleared. With no client, only the flag is cleared.
            locationClient.stopLocation();
        }
        isSartLocation = false;
    }


    @Override
    public MutableLiveData<VideoBean> uploadVideo(List<File> file, BackgroundCallback callback) {
        MutableLiveData<VideoBean> mutableLiveData = new MutableLiveData<>();
        // Only file.get(0) is uploaded, so an empty list throws IndexOutOfBoundsException before
        // any request is made.
        addDisposable(mRepository.uploadVideoFile(file.get(0))
                .subscribeWith(new RxSubscriber<List<VideoBean>>("single_progress_background", mAbsViewModel) {
                    @Override
                    public void onSuccess(List<VideoBean> beans) {
                        // Each call returns a new LiveData that receives the first VideoBean of
                        // the response; the same bean is passed to callback.
                        mutableLiveData.setValue(beans.get(0));
                        callback.handler(beans.get(0));
                    }
                }));
        return mutableLiveData;
    }

}

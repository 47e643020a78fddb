/*
 * A view model whose methods each start one network call and report the result through a new
 * MutableLiveData, or in one case through a callback, filled by that request's BaseSubscriber.
 * Requests go through AppUtils.applyDefaultOption or FileUploadApi's upload methods. Each
 * subscriber is passed to addDisposable after subscribing. Because every call creates its own
 * LiveData, a caller must observe the instance it got back, and repeated calls start separate
 * requests. BrandDivideObserver turns a UserFootPrintInfo into one getProductTotal call per brand.
 */
package app.viewmodel.main;

import com.blankj.utilcode.util.GsonUtils;
import app.api.ResultCallback;
import app.base.BaseViewModel;
import app.base.HttpRequestHelper;
import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.util.AppUtils;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.entity.main.VideoBean;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * Shared view model for uploads and user lookups; repository2 is created reflectively from the
 * first type argument.
 */
public class MainViewModel<T extends HttpRequestHelper> extends BaseViewModel {

    public T repository2;
    /**
     * A single FileUploadApi per view model; its cartApi serves every request below, not only
     * uploads.
     */
    public final FileUploadApi fileApi;

    public MainViewModel(Application application) {
        super(application);
        // Index 0 selects T. The cast is unchecked, so a mismatched type only surfaces where
        // repository2 is used.
        this.repository2 = (T) app.attrs.AppUtils.newInstanceOfTypeArg(this, 0);
        fileApi = new FileUploadApi();
        // self is set here, before any method below passes it to a BaseSubscriber constructor.
        self = this;

    }

    /**
     * ViewModelProvider scopes the instance to the activity, so calls with the same activity
     * return the same MainViewModel until it is cleared.
     */
    public static MainViewModel getInstance(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(MainViewModel.class);
    }

    /**
     * get and of are aliases of getInstance.
     */
    public static MainViewModel get(FragmentActivity activity) { return getInstance(activity); }
    public static MainViewModel of(FragmentActivity activity) { return getInstance(activity); }


    /**
     * Only list.get(0) is uploaded, so an empty list throws IndexOutOfBoundsException before any
     * request, and any later files are ignored. The form parts mirror FileUploadApi.uploadFiles
     * but target cartApi.uploadVideo.
     */
    public MutableLiveData<VideoBean> uploadVideo(List<File> list) {
        MutableLiveData<VideoBean> mutableLiveData = new MutableLiveData<>();
        File file = list.get(0);

        FileUploadApi fileUploadApi = fileApi;
        ArrayList<File> arrayList = new ArrayList<>();
        arrayList.add(file);

        List<MultipartBody.Part> files = fileUploadApi.buildFileParts(arrayList);
        RequestBody d0Name = RequestBody.create(MediaType.get("text/plain"), "sampleapp");
        RequestBody d0Path = RequestBody.create(MediaType.get("text/plain"), "/activity/pb");
        RequestBody d0Flag = RequestBody.create(MediaType.get("text/plain"), "0");
        BaseSubscriber subscriber = new BaseSubscriber<List<VideoBean>>(1, self) {
            @Override
            public void onData(List<VideoBean> videoList) {
                // Only the first VideoBean of the reply is published; get(0) on an empty reply
                // list would throw.
                mutableLiveData.setValue(videoList.get(0));
            }
        };
        Flowable observable = AppUtils.applyDefaultOption(fileApi.cartApi.uploadVideo(d0Name, d0Path, d0Flag, files));
        observable.subscribe(subscriber);
        addDisposable(subscriber);

        return mutableLiveData;
    }

    /**
     * concatTwoStrings joins _searchKey with the fixed cart path, and searchRequest is sent as
     * brandId. BrandDivideObserver passes a brand's shop domain and brand id.
     */
    public MutableLiveData<Integer> getProductTotal(String _searchKey, String searchRequest) {
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        String url = AppUtils.concatTwoStrings(_searchKey, "/yzn/mallplus/app/v2/cart/productTotal");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        // A null searchRequest leaves brandId out of the map instead of sending a null entry.
        if (searchRequest != null) {
            hashMap.put("brandId", searchRequest);
        }
        BaseSubscriber<Integer> subscriber = new BaseSubscriber<Integer>(false) {
            @Override
            public void onData(Integer num) {
                // LiveData.setValue throws when called off the main thread, so these subscribers
                // need the Flowable to deliver there.
                mutableLiveData.setValue(num);
            }
        };
        AppUtils.applyDefaultOption(fileApi.cartApi.getProductTotal(url, hashMap)).subscribe(subscriber);
        addDisposable(subscriber);
        return mutableLiveData;

    }

    /**
     * Sends the same request as getShareDomain, but parses the reply with
     * PrivateDomainListBean.toList and publishes only its org domain.
     */
    public MutableLiveData<String> getOrgDomain2(String str) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        BaseSubscriber src = new BaseSubscriber<String>() {
            @Override
            public void onData(String str) {
                mutableLiveData.setValue(PrivateDomainListBean.toList(str).getOrgDomain());
            }
        };
        AppUtils.applyDefaultOption(fileApi.cartApi.getPrivateDomainByOrgId(str)).subscribe(src);
        addDisposable(src);
        return mutableLiveData;
    }

    /**
     * Publishes the raw string from getPrivateDomainByOrgId without parsing.
     */
    public MutableLiveData<String> getShareDomain(String str) {
        final MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        BaseSubscriber src = new BaseSubscriber<String>() {
            @Override
            public void onData(String str) {
                mutableLiveData.setValue(str);
            }
        };
        AppUtils.applyDefaultOption(fileApi.cartApi.getPrivateDomainByOrgId(str)).subscribe(src);
        addDisposable(src);
        return mutableLiveData;
    }



    /**
     * _dimensionType is sent as infoType in a JSON body built with GsonUtils.toJson and
     * buildJsonBody.
     */
    public MutableLiveData<UserFootPrintInfo> getFootPrint(final String _dimensionType) {
        final MutableLiveData<UserFootPrintInfo> mutableLiveData = new MutableLiveData<>();
        FileUploadApi fileUploadApi = fileApi;
        HashMap hashMap = new HashMap();
        hashMap.put("infoType", _dimensionType);
        BaseSubscriber<UserFootPrintInfo> subscriber = new BaseSubscriber<UserFootPrintInfo>(0, self) {


            // Posting null on empty data still gives observers a value to react to;
            // BrandDivideObserver reads null as a total of 0.
            @Override
            public void onEmptyData() {
                mutableLiveData.setValue(null);
            }

            @Override
            public void onData(UserFootPrintInfo thread) {
                mutableLiveData.setValue(thread);
            }
        };
        (AppUtils.applyDefaultOption(fileUploadApi.cartApi.getUserFootPrintInfo(fileUploadApi.buildJsonBody(GsonUtils.toJson(hashMap))))).subscribe(subscriber);
        addDisposable(subscriber);
        return mutableLiveData;
    }


    public MutableLiveData<UserOrgList> getUserOrgs() {
        final MutableLiveData<UserOrgList> mutableLiveData = new MutableLiveData<>();
        FileUploadApi fileUploadApi = fileApi;
        HashMap<String, Object> hashMap = new HashMap<>();
        // The user id is read from the current UserSession at call time. Unlike getFootPrint, the
        // map goes to the API as is, not serialized to JSON.
        hashMap.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        BaseSubscriber<UserOrgList> subscriber = new BaseSubscriber<UserOrgList>() {
            @Override
            public void onData(UserOrgList navigationLink) {
                mutableLiveData.setValue(navigationLink);
            }
        };
        (AppUtils.applyDefaultOption(fileUploadApi.cartApi.getUserOrgPositionList(hashMap))).subscribe(subscriber);
        addDisposable(subscriber);
        return mutableLiveData;
    }


    /**
     * Sends the single file through uploadFilesAsync, so it reaches cartApi.uploadAttachment
     * rather than uploadFile.
     */
    public MutableLiveData<List<String>> uploadPicture(File file) {
        final MutableLiveData<List<String>> mutableLiveData = new MutableLiveData<>();
        ArrayList<File> arrayList = new ArrayList<>();
        arrayList.add(file);
        BaseSubscriber<List<String>> subscriber = new BaseSubscriber<List<String>>(1, self) {
            @Override
            public void onData(List<String> list) {
                mutableLiveData.setValue(list);
            }
        };
        Flowable observable = fileApi.uploadFilesAsync(arrayList);
        observable.subscribe(subscriber);
        addDisposable(subscriber);
        return mutableLiveData;
    }

    /**
     * Callback form of a single-file upload through fileApi.uploadFile. resultCallback receives
     * the reply list, and nothing is published to a LiveData.
     */
    public void uploadFileWithCallback(File file, final ResultCallback resultCallback) {
        BaseSubscriber<List<String>> subscriber = new BaseSubscriber<List<String>>(1, self) {
            @Override
            public void onData(List<String> list) {
                resultCallback.onResult(list);
            }
        };
        Flowable observable = fileApi.uploadFile(file);
        observable.subscribe(subscriber);
        addDisposable(subscriber);
    }


    /**
     * All files go in one multipart request, and the reply list is published as one value.
     */
    public MutableLiveData<List<String>> uploadFiles(List<File> list) {
        final MutableLiveData<List<String>> mutableLiveData = new MutableLiveData<>();
        BaseSubscriber<List<String>> subscriber = new BaseSubscriber<List<String>>(1, self) {
            @Override
            public void onData(List<String> list) {
                mutableLiveData.setValue(list);
            }
        };
        Flowable observable = fileApi.uploadFiles(list);
        observable.subscribe(subscriber);
        addDisposable(subscriber);
        return mutableLiveData;
    }


}

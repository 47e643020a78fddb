/*
 * Wraps the upload, account, organization, IM, sharing and cart requests of one repository in an
 * activity-scoped ViewModel and hands the results to the UI. Nearly every method creates a fresh
 * MutableLiveData, subscribes an RxSubscriber to one FileUploadRepository stream, registers that
 * subscription through addDisposable, and returns the LiveData at once, so callers must observe it
 * to get the later value. Some overloads deliver through a BackgroundCallback instead of, or as
 * well as, the LiveData. The subscribers receive this instance through mAbsViewModel, which the
 * constructor sets, and getAllCartNum chains getUserOrgList and getCartCnt to sum cart counts.
 */
package com.garrario.module_base.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.AuthTokenBean;
import com.garrario.module_base.entity.EventKey;
import com.garrario.module_base.entity.LandingInfoBean;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_base.interfaces.BackgroundCallback;
import com.garrario.module_base.util.TUtil;
import com.garrario.module_base.view.dialog.AuthIMResponse;
import com.garrario.module_me.bean.BillBrandBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishFileViewModel<T extends AbsRepository> extends AbsViewModel {
    /**
     * Built by TUtil.getNewInstance from this instance with index 0 and cast to T without a check;
     * the request methods below go through fileUploadRepository instead.
     */
    public T mRepository = (T) TUtil.getNewInstance(this, 0);

    public PublishFileViewModel(@NonNull Application application) {
        super(application);
        // Subscribers below are built with mAbsViewModel, so it has to point at this instance
        // before any request method runs.
        mAbsViewModel = this;
    }

    /**
     * The single repository behind every request in this class, created with the view model and
     * living as long as it.
     */
    private FileUploadRepository fileUploadRepository=new FileUploadRepository();

    public static PublishFileViewModel<?> getInstance(FragmentActivity activity){
       // Returns the instance scoped to the given activity, so callers passing the same activity
       // share one view model and its subscriptions; the raw class literal is why the result type
       // is a wildcard.
       return ViewModelProviders.of(activity).get(PublishFileViewModel.class);
    }
    /**
     * 上传文件（服务器成功存储文件后，返回一个请求地址的集合）
     *
     * @param files
     * @return
     */
    public MutableLiveData<List<String>> uploadFiles(List<File> files) {
        // A new LiveData per call, so each upload's result reaches only observers of the returned
        // object; nothing here sets it when the upload fails.
        MutableLiveData<List<String>> hostResult = new MutableLiveData<>();
        // The tag "single_progress" and this view model go to RxSubscriber; setValue, unlike
        // postValue, is only allowed on the main thread.
        this.addDisposable(fileUploadRepository.uploadFiles(files).subscribeWith(new RxSubscriber<List<String>>("single_progress",mAbsViewModel) {
            @Override
            public void onSuccess(List<String> data) {
                hostResult.setValue(data);
            }

        }));
        return hostResult;
    }
    /**
     * 上传文件（服务器成功存储文件后，返回一个请求地址的集合）选择背景
     *
     * @param files
     */
    public void uploadFiles(List<File> files, BackgroundCallback callback) {
        // Same upload as the LiveData overload but with the tag "single_progress_background"; the
        // URL list goes only to the callback and nothing is returned.
        this.addDisposable(fileUploadRepository.uploadFiles(files).subscribeWith(new RxSubscriber<List<String>>("single_progress_background",mAbsViewModel) {
            @Override
            public void onSuccess(List<String> data) {
                callback.handler(data);
            }
        }));
    }
    /**
     * 上传文件（服务器成功存储文件后，返回一个请求地址的集合）选择背景
     *
     * @param files
     * @return
     */
    public  MutableLiveData<List<String>> uploadFilesOnBackgroundReturnList(List<File> files, BackgroundCallback callback) {
        MutableLiveData<List<String>> hostResult = new MutableLiveData<>();
        this.addDisposable(fileUploadRepository.uploadFiles(files).subscribeWith(new RxSubscriber<List<String>>("single_progress_background",mAbsViewModel) {
            @Override
            public void onSuccess(List<String> data) {
                // Delivers the same list twice, first to the returned LiveData and then to the
                // callback.
                hostResult.setValue(data);
                callback.handler(data);
            }
        }));
        return hostResult;
    }
    /**
     * 上传文件（服务器成功存储文件后，返回一个请求地址的集合）选择背景
     *
     * @param files
     * @return
     */
    public  MutableLiveData<String> uploadFilesReturnStr(List<File> files, BackgroundCallback callback) {
        // This LiveData carries the error message, not the upload result: success reaches only the
        // callback, and a failure sets e.getMessage(), which may be null for an exception without
        // a message.
        final MutableLiveData<String> exceptionMutableLiveData = new MutableLiveData<>();
        // Uses the no-argument RxSubscriber, unlike the overloads above; super.onError still runs
        // before the message is set.
        this.addDisposable(fileUploadRepository.uploadFiles(files).subscribeWith(new RxSubscriber<List<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                exceptionMutableLiveData.setValue(e.getMessage());
            }

            @Override
            public void onSuccess(List<String> data) {
                callback.handler(data);
            }
        }));
        return exceptionMutableLiveData;
    }

    /**
     * 上传视频
     *
     * @param files
     * @return
     */
    public MutableLiveData<VideoBean> uploadVideo(List<File> files) {
        MutableLiveData<VideoBean> hostResult = new MutableLiveData<>();

        // Only the first file is sent: files.get(0) runs before subscribing, so an empty list
        // throws IndexOutOfBoundsException from this call, and extra files are ignored. Of the
        // returned list, only the first VideoBean is emitted.
        this.addDisposable(fileUploadRepository.uploadVideoFile(files.get(0)).subscribeWith(new RxSubscriber<List<VideoBean>>("single_progress",mAbsViewModel) {
            @Override
            public void onSuccess(List<VideoBean> data) {
                hostResult.setValue(data.get(0));
            }

        }));
        return hostResult;
    }

    /**
     * 上传视频在后台
     *
     * @param files
     * @return
     */
    public MutableLiveData<VideoBean> uploadVideo(List<File> files, BackgroundCallback callback) {
        MutableLiveData<VideoBean> hostResult = new MutableLiveData<>();

        // Same single-file video upload with the plain RxSubscriber; the first VideoBean is set on
        // the LiveData and then handed to the callback.
        this.addDisposable(fileUploadRepository.uploadVideoFile(files.get(0)).subscribeWith(new RxSubscriber<List<VideoBean>>() {
            @Override
            public void onSuccess(List<VideoBean> data) {
                hostResult.setValue(data.get(0));
                callback.handler(data.get(0));
            }

        }));
        return hostResult;
    }
    /**
     * 上传视频
     *
     * @param files
     * @return
     */
    public MutableLiveData<VideoBean> uploadVideoOnBackground(List<File> files, BackgroundCallback callback) {
        MutableLiveData<VideoBean> hostResult = new MutableLiveData<>();

        // Differs from the callback overload above only in passing the
        // "single_progress_background" tag and this view model to RxSubscriber.
        this.addDisposable(fileUploadRepository.uploadVideoFile(files.get(0)).subscribeWith(new RxSubscriber<List<VideoBean>>("single_progress_background",mAbsViewModel) {
            @Override
            public void onSuccess(List<VideoBean> data) {
                hostResult.setValue(data.get(0));
                callback.handler(data.get(0));
            }

        }));
        return hostResult;
    }
    /**
     * 上传文件（服务器成功存储文件后，返回一个请求地址的集合）
     *
     * @param file
     * @return
     */
    public MutableLiveData<List<String>> uploadFile(File file) {
        MutableLiveData<List<String>> hostResult = new MutableLiveData<>();
        // Wraps the file in a one-element list so it goes through the same uploadFiles request as
        // the list overloads, and the result is still a list.
        List<File> files = new ArrayList<>();
        files.add(file);
        this.addDisposable(fileUploadRepository.uploadFiles(files).subscribeWith(new RxSubscriber<List<String>>("single_progress",mAbsViewModel) {
            @Override
            public void onSuccess(List<String> data) {
                hostResult.setValue(data);
            }

        }));
        return hostResult;
    }
    /**
     * 上传文件在后台处理（服务器成功存储文件后，返回一个请求地址的集合）
     *
     * @param file
     */
    public void uploadFile(File file, BackgroundCallback callback) {
        // Unlike uploadFile(File), this calls the repository's single-file uploadFile, and the
        // list goes to the callback only.
        this.addDisposable(fileUploadRepository.uploadFile(file).subscribeWith(new RxSubscriber<List<String>>("single_progress",mAbsViewModel) {
            @Override
            public void onSuccess(List<String> data) {
                callback.handler(data);
            }

        }));
    }

    public MutableLiveData<String>  authToken(String user){
        MutableLiveData<String> changeLiveData = new MutableLiveData<>();
        // An empty response and an error both yield "", so observers can test for an empty string;
        // a success with a null bean sets nothing.
        this.addDisposable(fileUploadRepository.authToken(user).subscribeWith(new RxSubscriber<AuthTokenBean>() {
                @Override
                protected void onEmpty() {
                    changeLiveData.setValue("");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    changeLiveData.setValue("");
                }

                @Override
                public void onSuccess(AuthTokenBean authTokenBean) {
                    if(authTokenBean!=null){
                        changeLiveData.setValue(authTokenBean.getPribevelToken());
                    }
                }
            }));
        return changeLiveData;
    }

    public MutableLiveData<String> postChangeUser(String host, UserInfoBean infoBean){
        MutableLiveData<String> changeLiveData = new MutableLiveData<>();
        // The global host uses the /pd/api/user path and any other host the /yzn/api path; host
        // must be non-null since equals is called on it. For example, a host equal to
        // URL_PUBLIC_GLOBAL yields host + "/pd/api/user/UserDetail/modifyUserDetail".
        String url = host.equals(URL.URL_PUBLIC_GLOBAL)?host + "/pd/api/user/UserDetail/modifyUserDetail":
                host + "/yzn/api/UserDetail/modifyUserDetail";
        this.addDisposable(fileUploadRepository.postChangeUser(url,infoBean).subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // An empty response is emitted as "" only for the global host; for other hosts it
                // leaves the LiveData unset, so observers see nothing.
                if (!host.equals(URL.URL_PUBLIC_GLOBAL))
                    return;
                changeLiveData.setValue("");
            }

            @Override
            public void onSuccess(String string) {
                changeLiveData.setValue(string);
            }
        }));
        return changeLiveData;
    }

    public MutableLiveData<String> changePassword(String host,String password){
        MutableLiveData<String> changeLiveData = new MutableLiveData<>();
        // Always the /yzn/api path, whatever the host.
        String url = host + "/yzn/api/LoginClient/changePassword";
        this.addDisposable(fileUploadRepository.changePassword(url,password).subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // An empty response and an error both set "", so a blank string means no reply
                // text; a success sets the returned string.
                changeLiveData.setValue("");
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                changeLiveData.setValue("");
            }

            @Override
            public void onSuccess(String string) {
                changeLiveData.setValue(string);
            }
        }));
        return changeLiveData;
    }
    //获取机构信息
    public  MutableLiveData<String> getDomainByOrg(String orgId){
        MutableLiveData<String> hostResult = new MutableLiveData<>();
        this.addDisposable(fileUploadRepository.getDomainByOrg(orgId).subscribeWith(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String msg) {
                // The raw response is parsed here with PrivateDomainListBean.toList and only its
                // interface value is emitted; getShopDomainByOrg makes the same request and emits
                // the shop domain instead.
                PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(msg);
                hostResult.setValue(privateDomainListBean.getInterface());
            }
        }));
        return hostResult;
    }

    /**
     * 获取商城域名
     * @param orgId
     * @return
     */
    public  MutableLiveData<String> getShopDomainByOrg(String orgId){
        MutableLiveData<String> hostResult = new MutableLiveData<>();
        this.addDisposable(fileUploadRepository.getDomainByOrg(orgId).subscribeWith(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String msg) {
                PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(msg);
                hostResult.setValue(privateDomainListBean.getShopDomain());
            }
        }));
        return hostResult;
    }

    /**
     * 获取获取用户机构
     * @return
     */
    public  MutableLiveData<UserOrgList> getUserOrgList(){
        MutableLiveData<UserOrgList> hostResult = new MutableLiveData<>();
        // Uses the "multiState" tag; getAllCartNum observes the LiveData this returns.
        this.addDisposable(fileUploadRepository.getUserOrgList().subscribeWith(new RxSubscriber<UserOrgList>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(UserOrgList userOrgListBean) {
                hostResult.setValue(userOrgListBean);
            }
        }));
        return hostResult;
    }

    /**
     * ========================================================================================
     *  IM的登录
     *  ========================================================================================
     * @return IMResponseLiveData
     */
    public MutableLiveData<String> authIM(String nickname, String username, String password){
        MutableLiveData<String> IMResponseLiveData = new MutableLiveData<>();

        // onError is overridden without calling super, so only "fail" is emitted on error; an
        // empty response also gives "fail", after the base onEmpty runs.
        this.addDisposable(fileUploadRepository.authIM(nickname, username, password).subscribeWith(new RxSubscriber<AuthIMResponse>(false) {
            @Override
            protected void onEmpty() {
                super.onEmpty();
                IMResponseLiveData.setValue("fail");
            }

            @Override
            public void onError(Throwable e) {
                IMResponseLiveData.setValue("fail");
            }

            @Override
            public void onSuccess(AuthIMResponse responseModel) {
                LogUtils.i("authIM token received");

                //保存imtoken
                UserNManager.getUserNManager().setImToken(responseModel.getImToken());
                saveIMInfo(responseModel.getUserId(),responseModel.getImToken());
                //im初始化并登录
                EventKey.EventTool.postIMTokenOkEvent();
                IMResponseLiveData.setValue("success");
            }
        }));

        return IMResponseLiveData;
    }

    //保存IM登录信息（id和token）
    public void saveIMInfo(String creator, String token) {
        // Writes to the private "config" preferences under the keys "id" and "token"; apply()
        // updates memory at once and writes to disk in the background, so a later read in this
        // process sees the values before the write ends.
        SharedPreferences spf = Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);
        spf.edit()
                .putString("id",creator)
                .putString("token", token)
                .apply();
    }
    public  MutableLiveData<HashMap<String, String>> getProtocolQuery(){
        MutableLiveData<HashMap<String, String>> hostResult = new MutableLiveData<>();
        this.addDisposable(fileUploadRepository.getProtocolQuery().subscribeWith(new RxSubscriber<HashMap<String, String>>(false) {
            @Override
            public void onSuccess(HashMap<String, String> msg) {
                // Copies the policy and protocol URLs from the map into UserNManager before
                // emitting; a missing key stores null.
                UserNManager.getUserNManager().setPolicy(msg.get("webUrlExplainPolicy"));
                UserNManager.getUserNManager().setProtocol(msg.get("webUrlExplainProtocol"));

                hostResult.setValue(msg);
            }
        }));
        return hostResult;
    }

    //获取分享code
    public MutableLiveData<SharePageBean> getLandingClientInfo(String host, int title, String articleId,  String picUrl, int shareMode) {
        MutableLiveData<SharePageBean> hostResult = new MutableLiveData<>();
        this.addDisposable(fileUploadRepository.getLandingClientInfo(host,title,articleId, picUrl ,shareMode).subscribeWith(new RxSubscriber<SharePageBean>(false) {
            @Override
            public void onSuccess(SharePageBean msg) {
                hostResult.setValue(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure, a SharePageBean holding only a fixed share URL is emitted, so
                // observers still get a share link when the request fails.
                SharePageBean sharePageBean=new SharePageBean();
                sharePageBean.setShareUrl("https://admin.share-host.example/share/pages/comShare/informationDetail?code=1939ECB745844E50918AF822E7F68D8D");
                hostResult.setValue(sharePageBean);
            }
        }));
        return hostResult;
    }

    /**
     * 获取所有的购物车数量
     */
    public  MutableLiveData<Integer> getAllCartNum(){
        // Starts at 0 so the first addition has a non-null base to add to.
        MutableLiveData<Integer> hostResult =  new MutableLiveData<>(0);
        // Observers are bound to the current top activity, which must implement LifecycleOwner or
        // the cast throws ClassCastException; they stop when that activity is destroyed.
        getUserOrgList().observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<UserOrgList>() {
            @Override
            public void onChanged(UserOrgList userOrgList) {
                for(IpDomainBean ipDomainBean:userOrgList.getUserBrandIp()){
                    // Only brands whose firstCart is 1 are counted; each one triggers its own
                    // getCartCnt request, and each reply is added as it arrives. For example, two
                    // such brands replying 3 and 5 take the value through 0, then 3, then 8, in
                    // whichever order the replies come.
                    if(ipDomainBean.getFirstCart()==1){
                        getCartCnt(ipDomainBean.getShopDomain(),ipDomainBean.getBrandId()).observe((LifecycleOwner) ActivityUtils.getTopActivity(), new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer integer) {
                                hostResult.setValue(hostResult.getValue()+integer);
                            }
                        });
                    }
                }
            }
        });
        return hostResult;
    }

    public  MutableLiveData<Integer> getCartCnt(String shopDomain,String brandId){
        MutableLiveData<Integer> hostResult = new MutableLiveData<>();
        // The cart endpoint lives on the brand's shop domain, so the URL is that domain plus
        // /yzn/mallplus/app/cart/productTotal, with brandId passed to the request.
        String url = shopDomain+"/yzn/mallplus/app/cart/productTotal";
        this.addDisposable(fileUploadRepository.getCartCnt(url,brandId).subscribeWith(new RxSubscriber<Integer>(false) {
            @Override
            public void onSuccess(Integer integer) {
                hostResult.setValue(integer);
            }
        }));
        return hostResult;
    }

    //获取推广文章url和code
    public  MutableLiveData<LandingInfoBean> getLandingfo(String id){
        MutableLiveData<LandingInfoBean> changeLiveData = new MutableLiveData<>();
        // The empty and error handlers add nothing beyond super, so in either case the LiveData
        // stays unset and only a success emits.
        this.addDisposable(fileUploadRepository.getLandingfo(id).subscribeWith(new RxSubscriber<LandingInfoBean>() {
            @Override
            protected void onEmpty() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(LandingInfoBean msg) {
                changeLiveData.setValue(msg);
            }
        }));
        return changeLiveData;
    }

    /**
     * 获取品牌列表
     * @return
     */
    public  MutableLiveData<BillBrandBean> getBillBrandList(){
        MutableLiveData<BillBrandBean> hostResult = new MutableLiveData<>();
        // The overridden onEmpty and onJsonException only call super; only onSuccess sets the
        // brand list.
        this.addDisposable(fileUploadRepository.getBillBrandList().subscribeWith(new RxSubscriber<BillBrandBean>("multiState",mAbsViewModel) {
            @Override
            protected void onEmpty() {
                super.onEmpty();
            }

            @Override
            public void onJsonException(ApiException mApiException) {
                super.onJsonException(mApiException);
            }

            @Override
            public void onSuccess(BillBrandBean billBrandBean) {
                hostResult.setValue(billBrandBean);
            }
        }));
        return hostResult;
    }

public  MutableLiveData<List<IpDomainBean>> getUserOrgByType(int type){
    MutableLiveData<List<IpDomainBean>> hostResult = new MutableLiveData<>();
    this.addDisposable(fileUploadRepository.getUserOrgByType(type).subscribeWith(new RxSubscriber<PageRecordList<IpDomainBean>>() {

        @Override
        public void onSuccess(PageRecordList<IpDomainBean> ipDomainBeanPageRecordList) {
            // The paged wrapper is unwrapped and only its record list is emitted.
            hostResult.setValue(ipDomainBeanPageRecordList.getRecordList());
        }
    }));
    return hostResult;
    }
}

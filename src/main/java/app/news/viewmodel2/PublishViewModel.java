/*
 * View model behind the publish screens: it submits activity applications and reviews, pages
 * organisation lists and exposes the results as LiveData. Each request method reads repository2,
 * wraps the api call with AppUtils.applyDefaultOption, subscribes an anonymous BaseSubscriber
 * owned by self and registers it with addDisposable. The result LiveData are created by their
 * getters on first access, so read them through the getters rather than the public fields, which
 * can still be null.
 */
package app.news.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.viewmodel.main.MainViewModel;
import app.publish.remote.FileUploadRepository;
import app.util.AppUtils;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.param.ActParam;
import com.garrario.module_publish.entity.param.WonderfulParam;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

public class PublishViewModel extends MainViewModel<FileUploadRepository> {
    public MutableLiveData<String> errorMessage;
    /**
     * Both lists are created only by getTypeList and getCategoryList; nothing in this class puts a
     * value into them.
     */
    public MutableLiveData<List<String>> typeList, categoryList;
    /**
     * Filled by loadOrgs and created when the first page is delivered, so it is null until a load
     * succeeds.
     */
    public MutableLiveData<PageRecordList<OrgListBean>> orgList;

    public PublishViewModel(Application application) {
        super(application);
        self = this;
    }
    /**
     * Set to null in the onBeforeData hook of the subscriber that publishActivity builds.
     */
    public MutableLiveData<List> publishResult;
    public MutableLiveData<List> getPublishResult() {
        if (publishResult == null) {
            publishResult = new MutableLiveData<>();
        }
        return publishResult;
    }
    /**
     * Reset to null in the onBeforeData hook of publishReview's subscriber; read it through
     * getReviewResult.
     */
    public MutableLiveData<List> reviewResult;

    /**
     * Urls of an uploaded cover or attachment; created on first call.
     */
    public MutableLiveData<List> fileUploadResult;

    public MutableLiveData<List> getFileUploadResult() {
        if (fileUploadResult == null) {
            fileUploadResult = new MutableLiveData<>();
        }
        return fileUploadResult;
    }

    /**
     * Urls of uploaded content pictures; created on first call.
     */
    public MutableLiveData<List> imageUploadResult;

    public MutableLiveData<List> getImageUploadResult() {
        if (imageUploadResult == null) {
            imageUploadResult = new MutableLiveData<>();
        }
        return imageUploadResult;
    }

    public MutableLiveData<List> getReviewResult() {
        if (reviewResult == null) {
            reviewResult = new MutableLiveData<>();
        }
        return reviewResult;
    }

    public MutableLiveData<List<String>> getCategoryList() {
        if (categoryList == null) {
            categoryList = new MutableLiveData<>();
        }
        return categoryList;
    }

    public MutableLiveData<List<String>> getTypeList() {
        if (typeList == null) {
            typeList = new MutableLiveData<>();
        }
        return typeList;
    }

    /** 提交精彩瞬间的评论*/
    public void publishReview(WonderfulParam activityParam) {
        FileUploadRepository repository = this.repository2;
        // Replaces the caller's type with the repository's network type before serialising, so any
        // type the caller set is lost.
        activityParam.setType(repository.getNetworkType());
        // The whole param is serialised with GsonUtils into a JSON body. The url is the param's
        // own ip followed by the review path.
        Flowable r = AppUtils.applyDefaultOption(repository.api.updateRecordRaw(activityParam.getIp() + "/yzn/api/v2/cms/ActivityApiClient/publishReview",
                repository.buildJsonBody(GsonUtils.toJson(activityParam))));
        // State 1 is passed to BaseSubscriber here and in publishActivity, while loadOrgs passes
        // 0.
        BaseSubscriber<String> bs = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                getReviewResult().setValue(null);
            }
        };
        r.subscribe(bs);
        addDisposable(bs);
    }

    /** 提交活动申请*/
    public void publishActivity(String ip, ActParam param) {
        FileUploadRepository repository = this.repository2;
        // Fields are copied by hand, so request keys can differ from ActParam's getters:
        // registrationDeadline comes from getRegistrationEndTime and activityDescribe from
        // getActivitiDescribe.
        HashMap<String, Object> m = new HashMap<>();
        m.put("activityAddress", param.getActivityAddress());
        m.put("activityBackgroundImg", param.getActivityBackgroundImg());
        m.put("activityDescribe", param.getActivitiDescribe());
        m.put("activityName", param.getActivityName());
        m.put("annex", param.getAnnex());
        m.put("cancellationTime", param.getCancellationTime());
        m.put("contacts", param.getContacts());
        m.put("contactsNumber", param.getContactsNumber());
        m.put("endTime", param.getEndTime());
        m.put("isChat", param.getIsChat());
        m.put("numberPeers", param.getNumberPeers());
        m.put("orgId", param.getOrgId());
        m.put("orgName", param.getOrgName());
        m.put("registrationDeadline", param.getRegistrationEndTime());
        m.put("startTime", param.getStartTime());
        m.put("textHtml", param.getTextHtml());
        m.put("total", param.getTotal());
        m.put("type", param.getType());
        m.put("width", param.getWidth());
        m.put("communityId", param.getCommunityId());
        m.put("userId", param.getUserId());
        m.put("userName", param.getUserName());
        // Unlike publishReview, the body is this map itself and the host comes from the ip
        // argument.
        Flowable r = AppUtils.applyDefaultOption(repository.api.submitApplication(ip + "/yzn/api/v2/cms/ActivityApiClient/publishActivity", m));
        BaseSubscriber<String> bs = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                getPublishResult().setValue(null);
            }
        };
        r.subscribe(bs);
        addDisposable(bs);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<String> getErrorMessage() {
        if (errorMessage == null)
            errorMessage = new MutableLiveData<>();
        return errorMessage;
    }

    //调用后台接口分页查询机构列表
    public void loadOrgs(int pageIndex) {
        FileUploadRepository repository = this.repository2;
        HashMap<String, Object> params = new HashMap<>();
        // userId is read from the UserSession singleton at call time, so the session must be set
        // before a load.
        params.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        // Page size is fixed at 10; pageIndex is passed through unchanged, so callers track which
        // page to ask for next.
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        Flowable r = AppUtils.applyDefaultOption(repository.api.getOrgPage(params));
        BaseSubscriber<PageRecordList<OrgListBean>> bs = new BaseSubscriber<PageRecordList<OrgListBean>>(0, self) {
            @Override
            public void onData(PageRecordList<OrgListBean> t) {
                if (orgList == null) {
                    orgList = new MutableLiveData<>();
                }
                // Each page replaces the previous value instead of being appended, so observers
                // must gather pages themselves.
                orgList.setValue(t);
            }
        };
        r.subscribe(bs);
        addDisposable(bs);
    }
}

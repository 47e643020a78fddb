/*
 * Connects the moment screens to MomentRepository: each request method calls one repository
 * method, attaches an RxSubscriber with subscribeWith, hands it to addDisposable and writes the
 * success value into LiveData. There are two output styles. Shared channels live in fields that
 * start null and are created on the first getter call; several requests overwrite them, and
 * observers attach to them once. Per-call LiveData is created inside a method and returned before
 * the reply arrives. Some subscribers override onEmpty or onError, so an empty reply or a failure
 * still emits a marker value. Values are emitted with setValue, except in getStoreInfo, which uses
 * postValue.
 */
package cn.brimetec.chat.kit.moment.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.brimetec.chat.kit.moment.bean.CommentBean;
import cn.brimetec.chat.kit.moment.bean.CommunityBean;
import cn.brimetec.chat.kit.moment.bean.IdWithTelBean;
import cn.brimetec.chat.kit.moment.bean.MomentBean;
import cn.brimetec.chat.kit.moment.bean.MomentMsgBean;
import cn.brimetec.chat.kit.moment.bean.MomentPics;
import cn.brimetec.chat.kit.moment.bean.PageBean;
import cn.brimetec.chat.kit.moment.bean.PersonMomentList;
import cn.brimetec.chat.kit.moment.bean.ReportBean;
import cn.brimetec.chat.kit.moment.bean.StoreInfo;
import cn.brimetec.chat.kit.moment.param.PermissionParam;
import cn.brimetec.chat.kit.moment.param.ReportParam;
import cn.brimetec.chat.kit.moment.param.SuggestParam;
import cn.brimetec.chat.kit.moment.source.MomentRepository;
import cn.wildfirechat.model.UserInfo;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_publish.entity.UserBean;
import com.garrario.module_publish.entity.comment.Comment;

import java.util.List;

public class MomentViewModel extends AbsViewModel<MomentRepository> {

    /**
     * Shared channel for reuqestMomentPic; each result replaces the previous picture set.
     */
    private MutableLiveData<MomentPics> momentPicsLiveData;
    private MutableLiveData<MomentBean> momentDetailLiveData;
    private MutableLiveData<PageList<MomentBean>> pageMomentListLiveData;
    /**
     * Completion channel for requestNoveltyOperate and requestNoveltyOperateCancel. Both set it to
     * 1, whether the reply carries an Integer or is empty. The server's number therefore never
     * reaches observers, and the value alone does not tell an operate from a cancel.
     */
    private MutableLiveData<Integer> pocketResultLiveBean;
    private MutableLiveData<CommentBean> discussReplyLiveData;

    /**
     * Lazy getter, the same pattern as every shared channel here: the field starts null, the first
     * call creates it and later calls return that same instance. Writers and observers therefore
     * meet on one object, however many times they call it.
     */
    public MutableLiveData<String> discussResultLiveData() {
        if(discussResultLiveData == null){
            discussResultLiveData = new MutableLiveData<>();
        }
        return discussResultLiveData;
    }

    private MutableLiveData<String> discussResultLiveData;

    public MutableLiveData<Comment> commentReplyLiveData() {
        if(commentReplyLiveData == null){
            commentReplyLiveData = new MutableLiveData<>();
        }
        return commentReplyLiveData;
    }

    public MutableLiveData<List<UserBean>> listUserBeanLiveData() {
        if(listUserBeanLiveData == null){
            listUserBeanLiveData = new MutableLiveData<>();
        }
        return listUserBeanLiveData;
    }

    private MutableLiveData<List<UserBean>> listUserBeanLiveData;

    /**
     * Shared by requestModifyOwnerGroup and requestDeleteMoment, so an observer receives the reply
     * string of both requests and cannot tell from the value which one produced it.
     */
    public MutableLiveData<String> changeOwnerData() {
        if(changeOwnerData == null){
            changeOwnerData = new MutableLiveData<>();
        }
        return changeOwnerData;
    }

    private MutableLiveData<String> changeOwnerData ;

    /**
     * Receives each page from requestPersonMomentList. A LiveData holds one value, so every page
     * replaces the last one, and any list that combines pages has to be built by the observer.
     */
    public MutableLiveData<PersonMomentList<MomentBean>> momentMineListMutableLiveData() {
        if(momentMineListMutableLiveData == null){
            momentMineListMutableLiveData = new MutableLiveData<>();
        }
        return momentMineListMutableLiveData;
    }

    private MutableLiveData<PersonMomentList<MomentBean>> momentMineListMutableLiveData;

    private MutableLiveData<Comment> commentReplyLiveData;
    private MutableLiveData<List<CommunityBean>> communityListLiveData;

    public MomentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Refers to this instance and is passed to the RxSubscriber constructors that take a tag.
     * Because it is a field initializer, it is assigned only after super(application) returns, so
     * it is still null while the base constructor runs.
     */
    protected AbsViewModel mAbsViewModel = this;

    /**
     * @detail 瞬间详情
     * @param staticIssueId
     */
    public void requestMomentDetail(String staticIssueId) {
        // The chain shared by every request: the repository returns a stream, and subscribeWith
        // subscribes the given subscriber and returns it. addDisposable then keeps that
        // subscription with this view model.
        addDisposable(mRepository.requestMomentDetail(staticIssueId)
            .subscribeWith(new RxSubscriber<MomentBean>() {
                @Override
                public void onSuccess(MomentBean momentBean) {
                // setValue must run on the main thread, so this relies on the subscriber
                // delivering onSuccess there. The detail overwrites whatever the shared channel
                // held before.
                momentDetailLiveData().setValue(momentBean);
                }
            }));
    }
    public void requestModifyOwnerGroup(String organizationId,String iconUrl) {
        addDisposable(mRepository.requestModifyOwnerGroup(organizationId,iconUrl)
            .subscribeWith(new RxSubscriber<String>() {

                @Override
                public void onSuccess(String momentBean) {
                // The reply string goes to changeOwnerData, the same channel requestDeleteMoment
                // writes to.
                changeOwnerData().setValue(momentBean);
                }

            }));
    }
    /**
     * @detail 瞬间操作
     * @param staticIssueId 瞬间id
     * @param operatePerson 操作人id
     * @param operateType 操作类型
     */
    public void requestNoveltyOperate(String staticIssueId,String operatePerson,String operateType) {
        // Passes the tag "single_progress" and this view model to the subscriber, unlike the
        // no-argument subscriber in requestNoveltyOperateCancel; what the tag does is decided
        // inside RxSubscriber.
        addDisposable(mRepository.requestNoveltyOperate(staticIssueId,operatePerson,operateType)
            .subscribeWith(new RxSubscriber<Integer>("single_progress",mAbsViewModel) {
                // Treats an empty reply as done: super.onEmpty() runs first, and then the same 1
                // as on success is emitted.
                @Override
                protected void onEmpty() {
                    super.onEmpty();
                    pocketResultLiveBean().setValue(1);
                }

                @Override
                public void onSuccess(Integer momentBean) {
                pocketResultLiveBean().setValue(1);
                }
            }));
    }

    /**
     * @detail 瞬间取消操作
     * @param staticIssueId
     * @param operatePerson
     * @param operateType
     */
    public void requestNoveltyOperateCancel(String staticIssueId, String operatePerson, String operateType) {
        // Has the same outputs as requestNoveltyOperate, but builds its subscriber with no tag or
        // view model.
        addDisposable(mRepository.requestNoveltyOperateCancel(staticIssueId, operatePerson, operateType)
            .subscribeWith(new RxSubscriber<Integer>() {
                @Override
                protected void onEmpty() {
                    super.onEmpty();
                    pocketResultLiveBean().setValue(1);
                }

                @Override
                public void onSuccess(Integer momentBean) {
                    pocketResultLiveBean().setValue(1);
                }
        }));
    }

    /**
     * @detail 删除瞬间
     * @param momentId 瞬间id
     */
    public void requestDeleteMoment(String momentId) {
        // Tagged like requestNoveltyOperate; the server's string is written to changeOwnerData,
        // where requestModifyOwnerGroup also writes.
        addDisposable(mRepository.requestDeleteMoment(momentId)
            .subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {

                @Override
                public void onSuccess(String momentBean) {
                changeOwnerData().setValue(momentBean);
                }
            }));
    }

    /**
     * @detail 获取瞬间分页列表
     * @param pageNum 页码
     */
    public void requestMomentList(int pageNum) {
        // Fixed page size, sent as a string: with pageNum 3, the repository is asked for page 3
        // with size "10".
        final String pageSize = "10";
        addDisposable(mRepository.requestMomentList(pageNum, pageSize)
            .subscribeWith(new RxSubscriber<PageList<MomentBean>>("multiState",mAbsViewModel) {

                @Override
                public void onSuccess(PageList<MomentBean> momentBean) {
                // Each page overwrites the previous one in the shared channel.
                pageMomentListLiveData().setValue(momentBean);
                }
            }));
    }

    public void requestCommunityList(String organizationId) {
        addDisposable(mRepository.requestCommunityList(organizationId)
            .subscribeWith(new RxSubscriber<List<CommunityBean>>() {
                @Override
                public void onSuccess( List<CommunityBean> bean) {
                    // Replaces any earlier community list with this organization's list.
                    communityListLiveData().setValue(bean);
                }
            }));
    }

    /**
     * @detail 上传朋友圈背景
     * @param url
     */
    public void requestModifyBackBg(String url) {
        addDisposable(mRepository.requestModifyImgBack(url)
            .subscribeWith(new RxSubscriber<String>() {

                // The success body is empty: the returned string is dropped and no LiveData
                // changes, so this method gives the caller no completion value.
                @Override
                public void onSuccess( String bean) {
                }
            }));
    }

    /**
     * @detail 获取用户瞬间分页列表
     * @param id 对方账号
     * @param page 页码
     */
    public void requestPersonMomentList(String id, int page) {
        // Same fixed page size "10" as requestMomentList, sent together with the other account's
        // id.
        final String pageSize = "10";
        addDisposable(mRepository.requestPersonMomentList(id, page, pageSize)
            .subscribeWith(new RxSubscriber<PersonMomentList<MomentBean>>("multiState",mAbsViewModel) {

                @Override
                public void onSuccess(PersonMomentList<MomentBean> momentBean) {
                momentMineListMutableLiveData().setValue(momentBean);
                }
            }));
    }

    /**
     * @detail 获取瞬间图片列表
     * @param staticIssueId 瞬间id
     */
    public void reuqestMomentPic(String staticIssueId) {
        addDisposable(mRepository.requestMomentPic(staticIssueId)
            .subscribeWith(new RxSubscriber<MomentPics>() {
                @Override
                public void onSuccess(MomentPics momentPics) {
                    momentPicsLiveData().setValue(momentPics);
                }
            }));
    }

    /**
     * @detail 操作黑名单
     * @param targetId 操作目标
     * @param operation 开关
     */
    public MutableLiveData<String> updateBlackStatus(String targetId, String operation) {
        // Per-call result: a new LiveData is returned before the request finishes, so the caller
        // must observe this exact instance. It only ever receives the status string, because a
        // failure or empty reply writes nothing here.
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.updateBlackStatus(targetId, operation)
            .subscribeWith(new RxSubscriber<String>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(String status) {
                result.setValue(status);
            }
        }));
        return result;
    }

    /**
     * The created CommentBean goes to this call's own LiveData, not to any shared field.
     */
    public MutableLiveData<CommentBean> requestAddCommentReply(String staticIssueId, String discussId, String comment, String responderId) {
        MutableLiveData<CommentBean> result = new MutableLiveData<>();
        addDisposable(mRepository.requestAddCommentReply(staticIssueId, discussId, comment, responderId)
            .subscribeWith(new RxSubscriber<CommentBean>() {

                @Override
                public void onSuccess(CommentBean bean) {
                result.setValue(bean);
                }
            }));
        return result;
    }

    /**
     * The reply value is ignored: an empty reply and a success both emit "", so the observer
     * learns only that the delete finished.
     */
    public MutableLiveData<String> requestDeleteCommentReply(String CreatID, String discussId) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.requestDeleteCommentReply(CreatID, discussId)
            .subscribeWith(new RxSubscriber<String>() {
                @Override
                protected void onEmpty() {
                    super.onEmpty();
                    result.setValue("");
                }

                @Override
                public void onSuccess(String bean) {
                result.setValue("");
                }
            }));
        return result;
    }

    /**
     * The whole telephone list goes to the repository in one request, and the id and number pairs
     * come back as a single list.
     */
    public MutableLiveData<List<IdWithTelBean>> getUserIdsByTelephones(List<String> telephones) {
        MutableLiveData<List<IdWithTelBean>> result = new MutableLiveData<>();
        addDisposable(mRepository.getUserIdsByTelephones(telephones)
            .subscribeWith(new RxSubscriber<List<IdWithTelBean>>() {
                @Override
                public void onSuccess(List<IdWithTelBean> idWithTelBeans) {
                    result.setValue(idWithTelBeans);
                }
            }));
        return result;
    }

    /**
     * Emits "" on an empty reply and on success alike; the server's string is not passed on.
     */
    public MutableLiveData<String> getOutOrgList(String leftId) {
        MutableLiveData<String > result = new MutableLiveData<>();
        addDisposable(mRepository.getOutOrgList(leftId)
            .subscribeWith(new RxSubscriber<String>() {
                @Override
                protected void onEmpty() {
                    super.onEmpty();
                    result.setValue("");
                }
                @Override
                public void onSuccess(String value) {
                    result.setValue("");
                }
            }));
        return result;
    }

    /**
     * Emits the count as returned. onEmpty is not overridden here, so an empty reply leaves the
     * LiveData without a value.
     */
    public MutableLiveData<Integer> requestPersonMomentMsgCount() {
        MutableLiveData<Integer> result = new MutableLiveData<>();
        addDisposable(mRepository.requestPersonMomentMsgCount()
            .subscribeWith(new RxSubscriber<Integer>() {

                @Override
                public void onSuccess(Integer bean) {
                result.setValue(bean);
                }
            }));
        return result;
    }

    public MutableLiveData<String> webLoginScanCode(String comment) {
        MutableLiveData<String> scancode = new MutableLiveData<>();
        addDisposable(mRepository.webLoginScanCode(comment)
            .subscribeWith(new RxSubscriber<String>() {
                // On failure the base handler runs first, and then "0" is emitted, so the caller
                // still receives a value when the request fails.
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    scancode.setValue("0");
                }

                @Override
                public void onSuccess(String bean) {
                scancode.setValue(bean);
                }
            }));
        return scancode;
    }

    /**
     * Tagged with "single_progress"; the result is the UserInfo the server returns after applying
     * the permission settings.
     */
    public MutableLiveData<UserInfo> requestPermissionSet(PermissionParam permissionParams) {
        MutableLiveData<UserInfo> permissionSetResult =  new MutableLiveData<>();
        addDisposable(mRepository.requestPermissionSet(permissionParams)
            .subscribeWith(new RxSubscriber<UserInfo>("single_progress",mAbsViewModel) {

                @Override
                public void onSuccess(UserInfo bean) {
                    permissionSetResult.setValue(bean);
                }
        }));
        return permissionSetResult;
    }

    public MutableLiveData<PageList<MomentMsgBean>> requestWechatMsg(int pageNum){

        // Each call returns its own LiveData, holding the single page for pageNum.
        MutableLiveData<PageList<MomentMsgBean>> wechatMsgResult = new MutableLiveData<>();
        addDisposable(mRepository.requestWechatMsg(pageNum)
                .subscribeWith(new RxSubscriber<PageList<MomentMsgBean>>() {

                    @Override
                    public void onSuccess(PageList<MomentMsgBean> pageList) {
                        wechatMsgResult.setValue(pageList);
                    }
                }));

        return wechatMsgResult;
    }

    /**
     * Like deleteAllMsg, this emits "" for both an empty reply and a success, ignoring the status
     * string.
     */
    public MutableLiveData<String> deleteOneMsg(String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.deleteOneMsg(id)
            .subscribeWith(new RxSubscriber<String>() {
                @Override
                protected void onEmpty() {
                    super.onEmpty();
                    result.setValue("");
                }

                @Override
                public void onSuccess(String status) {
                    result.setValue("");
                }
            }));
        return result;
    }

    /**
     * Emits "" when the request ends with an empty reply or a success.
     */
    public MutableLiveData<String> deleteAllMsg() {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.deleteAllMsg()
            .subscribeWith(new RxSubscriber<String>() {
                @Override
                protected void onEmpty() {
                    super.onEmpty();
                    result.setValue("");
                }

                @Override
                public void onSuccess(String status) {
                    result.setValue("");
                }
            }));
        return result;
    }

    /**
     * Three distinct outcomes: an empty reply emits "", a failure emits "0" after the base handler
     * runs, and a success emits the server's status string. The observer can branch on the value.
     */
    public MutableLiveData<String> reportSomeOne(ReportParam reportParams) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.reportSomeOne(reportParams)
            .subscribeWith(new RxSubscriber<String>() {
                @Override
                protected void onEmpty() {
                    super.onEmpty();
                    result.setValue("");
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    result.setValue("0");
                }

                @Override
                public void onSuccess(String status) {
                    result.setValue(status);
                }
            }));
        return result;
    }

    /**
     * @detail 获取举报类型的所有数据
     * @return MutableLiveData<List<ReportBean>>
     */
    public MutableLiveData<List<ReportBean>> getAllReportType() {
        MutableLiveData<List<ReportBean>> result = new MutableLiveData<>();
        addDisposable(mRepository.getAllReportType()
            .subscribeWith(new RxSubscriber<List<ReportBean>>() {

                @Override
                public void onSuccess(List<ReportBean> status) {
                // Emits the full list of report types as one value.
                result.setValue(status);
                }
            }));
        return result;
    }


    public MutableLiveData<StoreInfo> getStoreInfo(String storeId, String currentUserId) {
        MutableLiveData<StoreInfo> storeInfoLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getStoreInfo(storeId, currentUserId)
            .subscribeWith(new RxSubscriber<StoreInfo>() {
                @Override
                public void onSuccess(StoreInfo storeInfo) {
                    // postValue instead of setValue: it hands the value to the main thread, so it
                    // works from any thread and observers receive it later. If several values are
                    // posted before the main thread runs, only the last is delivered.
                    storeInfoLiveData.postValue(storeInfo);
                }
            }));
        return storeInfoLiveData;
    }

    public MutableLiveData<PageBean> generateSharePage(String momentId) {
        MutableLiveData<PageBean> result = new MutableLiveData<>();
        // Requests a share page for momentId; the resulting PageBean goes to this call's own
        // LiveData.
        addDisposable(mRepository.generateSharePage(momentId)
            .subscribeWith(new RxSubscriber<PageBean>() {
                @Override
                public void onSuccess(PageBean pageBean) {
                result.setValue(pageBean);
                }
            }));
        return result;
    }

    /**
     * @detail 提交建议
     * @param suggestParam SuggestParam
     * @return MutableLiveData<String>
     */
    public MutableLiveData<String> postSuggestion(SuggestParam suggestParam) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.postSuggestion(suggestParam)
            .subscribeWith(new RxSubscriber<String>() {

                @Override
                public void onSuccess(String data) {
                // Passes on the server's reply string unchanged.
                result.setValue(data);
                }
            }));
        return result;
    }

    /**
     * Shared page channel written by requestMomentList; observers attach here once and receive
     * every later page.
     */
    public MutableLiveData<PageList<MomentBean>> pageMomentListLiveData() {
        if(pageMomentListLiveData == null){
            pageMomentListLiveData = new MutableLiveData<>();
        }
        return pageMomentListLiveData;
    }

    public MutableLiveData<MomentBean> momentDetailLiveData() {
        if(momentDetailLiveData == null){
            momentDetailLiveData = new MutableLiveData<>();
        }
        return momentDetailLiveData;
    }

    public MutableLiveData<MomentPics> momentPicsLiveData() {
        if(momentPicsLiveData == null){
            momentPicsLiveData = new MutableLiveData<>();
        }
        return momentPicsLiveData;
    }

    /**
     * Observers attached here receive 1 after any operate or cancel request ends with a value or
     * an empty reply.
     */
    public MutableLiveData<Integer> pocketResultLiveBean() {
        if(pocketResultLiveBean == null){
            pocketResultLiveBean = new MutableLiveData<>();
        }
        return pocketResultLiveBean;
    }

    public MutableLiveData<List<CommunityBean>> communityListLiveData() {
        if(communityListLiveData == null){
            communityListLiveData = new MutableLiveData<>();
        }
        return communityListLiveData;
    }

    /**
     * Sends the new head picture url; the reply string is emitted on a new LiveData created for
     * each call.
     */
    public MutableLiveData<String> changeHeadPicture(String url) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.changeHeadPicture(url)
            .subscribeWith(new RxSubscriber<String>() {

                @Override
                public void onSuccess(String result) {
                mutableLiveData.setValue(result);
                }
            }));
        return mutableLiveData;
    }
}

/*
 * Connects novelty screen actions to NoveltyRepository calls: adding comment replies, like/collect
 * operations and their cancellation, collecting image-text articles, paging lists and sharing.
 * Each request's Rx subscription is registered with addDisposable, and its success value is posted
 * to a LiveData that its getter creates on first use. The like, cancel and image-text collect
 * paths all post to the same likeCollectLiveData, so a value there does not say which request
 * produced it. Results are posted with setValue, so the success callbacks have to run on the main
 * thread.
 */
package com.garrario.module_publish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_publish.repository.NoveltyRepository;

import java.util.HashMap;

public class NoveltyViewModel extends AbsViewModel<NoveltyRepository> {

    public NoveltyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each stays null until its getter is first called, and holds nothing until a matching request
     * succeeds.
     */
    private MutableLiveData<String> replyAddLiveData;
    private MutableLiveData<String> likeCollectLiveData;
    private MutableLiveData<PageRecordList<NoveltyListBean>> pageNoveltyLiveData;

    public MutableLiveData<String> getLikeCollectLiveData() {
        if (likeCollectLiveData == null) {
            likeCollectLiveData = new MutableLiveData<>();
        }
        return likeCollectLiveData;
    }

    public MutableLiveData<String> getReplyAddLiveData() {
        if (replyAddLiveData == null) {
            replyAddLiveData = new MutableLiveData<>();
        }
        return replyAddLiveData;
    }

    public MutableLiveData<PageRecordList<NoveltyListBean>> pageNoveltyLiveData() {
        if (pageNoveltyLiveData == null) {
            pageNoveltyLiveData = new MutableLiveData<>();
        }
        return pageNoveltyLiveData;
    }

    /*
     * 快讯评论回复添加
     * */
    public void requestAddCommentReply(String noveltyId, String repCommentId
            , String usId, String commentContent) {
        // The host comes from getHost(), and the reply string returned by the server is posted
        // unchanged.
        addDisposable(mRepository.requestAddCommentReply(getHost(), noveltyId,
                repCommentId, usId, commentContent).subscribeWith(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                getReplyAddLiveData().setValue(s);
            }
        }));
    }

    /*
     * 快讯点赞/操作
     * */
    public void requestLikeCollect(String noveltyId, int ty) {
        // The ty value is passed through without checks; any success string goes to the shared
        // like/collect channel.
        addDisposable(mRepository.requestNoveltyOperate(getHost(), noveltyId, ty).subscribeWith(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                getLikeCollectLiveData().setValue(s);
            }
        }));
    }

    /**
     * 快讯点赞/取消
     * */

    public void requestLikeCollectCancel(String objectId, int objectTy) {
        // Posts to the same LiveData as requestLikeCollect, so observers see the cancel result and
        // the like result on one channel.
        addDisposable(mRepository.requestNoveltyOperateCancel(getHost(),objectId,objectTy).subscribeWith(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                getLikeCollectLiveData().setValue(s);
            }
        }));
    }


    /**
     * 图文，收藏
     */
    public void requestLikeCollectImgTitle(String noveltyId, int ty,String mainUrl,String resname) {
        // The endpoint is built here rather than in the repository: when isPrivate() is true the
        // /yzn path is appended to getHost(), otherwise the /pd path.
        String url = getHost();
        if (isPrivate()) {
            url += "/yzn/api/articleOperation/articleOperation";
        } else {
            url += "/pd/api/org/ApiUserCommentClient/articleOperation";
        }
        // This subscriber is built with false, unlike the others here, and its success still lands
        // on likeCollectLiveData.
        addDisposable(mRepository.collectionDetails(url, noveltyId, ty,mainUrl,resname).subscribeWith(new RxSubscriber<String>(false) {
            @Override
            public void onSuccess(String s) {
                getLikeCollectLiveData().setValue(s);
            }
        }));
    }

    /*
     * 快讯列表
     * */
    public void requestNoveltyList(String url, HashMap<String, Object> params) {
        // The caller supplies the full url and the query params; each page that arrives replaces
        // the previous LiveData value rather than being merged with it.
        addDisposable(mRepository.requestNoveltyList(url, params).subscribeWith(new RxSubscriber<PageRecordList<NoveltyListBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<NoveltyListBean> pageRecordList) {
                pageNoveltyLiveData().setValue(pageRecordList);
            }
        }));
    }

    /*
     * 快讯分享
     * */
    public void shareDetails(String id, int ty) {

        // Uses the same operate endpoint as requestLikeCollect with id and ty; the response is not
        // posted anywhere.
        addDisposable(mRepository.requestNoveltyOperate(getHost(), id, ty).subscribeWith(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String s) {

            }
        }));
    }
}

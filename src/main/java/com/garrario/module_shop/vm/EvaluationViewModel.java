/*
 * Backs the evaluation and consultation screens with a request-to-LiveData pattern. Each method
 * sends one ShopMainRepository call, routes the result through an RxSubscriber into a LiveData
 * created for that call, and returns that LiveData right away. List and detail loads pass the
 * "multiState" tag with mAbsViewModel. Upload, reply, consult and like calls pass
 * "single_progress" instead. Each action call that overrides onEmpty emits an empty string there,
 * so its observer gets a value whether or not the server sent content.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.evaluation.EvaluationAllComment;
import com.garrario.module_shop.entity.evaluation.EvaluationListBean;
import com.garrario.module_shop.entity.evaluation.PostEvaluationParams;
import com.garrario.module_shop.entity.evaluation.ShopEvaluatonBean;
import com.garrario.module_shop.entity.evaluation.ShopInfoBean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.io.File;
import java.util.List;

public class EvaluationViewModel extends AbsViewModel<ShopMainRepository> {

    public EvaluationViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * All files go out in one repository request, and the resulting list of strings arrives as a
     * single value, not one per file.
     */
    public MutableLiveData<List<String>> uploadFileS(List<File> listPicPath) {

        MutableLiveData<List<String>> listMutableLiveData = new MutableLiveData<>();

        RxSubscriber<List<String>> observer = new RxSubscriber<List<String>>("single_progress", mAbsViewModel) {
            @Override
            public void onSuccess(List<String> shopMainBeans) {
                listMutableLiveData.setValue(shopMainBeans);
            }
        };
        addDisposable(mRepository.uploadFiles(listPicPath).subscribeWith(observer));

        return listMutableLiveData;
    }

    public MutableLiveData<String> businessReviewReply(String replyContent, String orderItemId) {

        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>("single_progress", mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // An empty string marks a reply without content, so an observer should not read it
                // as a failure.
                mutableLiveData.setValue("");
            }


            @Override
            public void onSuccess(String data) {
                // A non-empty reply is forwarded as is.
                mutableLiveData.setValue(data);

            }
        };

        addDisposable(mRepository.businessReviewReply(replyContent, orderItemId).subscribeWith(rxSubscriber));

        return mutableLiveData;
    }


    /**
     * Each page request gets its own LiveData, so a screen that shows several pages must merge the
     * results itself.
     */
    public MutableLiveData<PageRecordList<EvaluationListBean>> getMyCompletedEvaluation(int pageNo) {

        MutableLiveData<PageRecordList<EvaluationListBean>> listMutableLiveData = new MutableLiveData<>();

        RxSubscriber<PageRecordList<EvaluationListBean>> observer = new RxSubscriber<PageRecordList<EvaluationListBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<EvaluationListBean> shopMainBeans) {
                listMutableLiveData.setValue(shopMainBeans);
            }
        };
        addDisposable(mRepository.getMyCompletedEvaluation(pageNo).subscribeWith(observer));

        return listMutableLiveData;
    }

    /**
     * Returns a plain list, not a paged record, for the given commentId.
     */
    public MutableLiveData<List<ShopInfoBean>> getSingleOrderAllShop(String commentId) {

        MutableLiveData<List<ShopInfoBean>> listMutableLiveData = new MutableLiveData<>();

        RxSubscriber<List<ShopInfoBean>> observer = new RxSubscriber<List<ShopInfoBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(List<ShopInfoBean> shopDetailBean) {
                listMutableLiveData.setValue(shopDetailBean);
            }
        };
        addDisposable(mRepository.getSingleOrderAllShop(commentId).subscribeWith(observer));

        return listMutableLiveData;
    }

    public MutableLiveData<PageRecordList<ShopInfoBean>> getUndoneEvaluation(int pageNo) {

        MutableLiveData<PageRecordList<ShopInfoBean>> listMutableLiveData = new MutableLiveData<>();

        RxSubscriber<PageRecordList<ShopInfoBean>> observer = new RxSubscriber<PageRecordList<ShopInfoBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<ShopInfoBean> shopMainBeans) {
                listMutableLiveData.setValue(shopMainBeans);
            }
        };
        addDisposable(mRepository.getUndoneEvaluation(pageNo).subscribeWith(observer));

        return listMutableLiveData;
    }


    /**
     * goodsId is an int while shopId is a string; both go to the repository with pageNum
     * unchanged.
     */
    public MutableLiveData<ShopEvaluatonBean> singleShopEvaluationList(int goodsId, String shopId, int pageNum) {

        MutableLiveData<ShopEvaluatonBean> listMutableLiveData = new MutableLiveData<>();

        RxSubscriber<ShopEvaluatonBean> observer = new RxSubscriber<ShopEvaluatonBean>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(ShopEvaluatonBean shopMainBeans) {
                listMutableLiveData.setValue(shopMainBeans);
            }
        };
        addDisposable(mRepository.singleShopEvaluationList(goodsId, shopId, pageNum).subscribeWith(observer));

        return listMutableLiveData;
    }

    public MutableLiveData<String> addGoodsConsult(PostEvaluationParams postEvaluationParams) {
        MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();

        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>("single_progress", mAbsViewModel) {

            @Override
            protected void onEmpty() {
                // Same empty-string convention as businessReviewReply.
                stringMutableLiveData.setValue("");
            }

            @Override
            public void onSuccess(String s) {
                stringMutableLiveData.setValue(s);

            }
        };
        addDisposable(mRepository.addGoodsConsult(postEvaluationParams).subscribeWith(rxSubscriber));

        return stringMutableLiveData;

    }

    public MutableLiveData<String> getConsultIntroduction() {
        MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();

        // Uses "multiState" and has no onEmpty override, so nothing in this method sets the
        // LiveData when the reply is empty.
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>("multiState", mAbsViewModel) {


            @Override
            public void onSuccess(String s) {
                stringMutableLiveData.setValue(s);

            }
        };
        addDisposable(mRepository.getConsultIntroduction().subscribeWith(rxSubscriber));

        return stringMutableLiveData;
    }

    /**
     * Paged like the other list loads, keyed by replyId.
     */
    public MutableLiveData<PageRecordList<EvaluationAllComment>> getReplySonInfo(String replyId, int pageNo) {

        MutableLiveData<PageRecordList<EvaluationAllComment>> listMutableLiveData = new MutableLiveData<>();

        RxSubscriber<PageRecordList<EvaluationAllComment>> observer = new RxSubscriber<PageRecordList<EvaluationAllComment>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<EvaluationAllComment> shopMainBeans) {
                listMutableLiveData.setValue(shopMainBeans);
            }
        };
        addDisposable(mRepository.getReplySonInfo(replyId, pageNo).subscribeWith(observer));

        return listMutableLiveData;
    }

    public MutableLiveData<String> commentLike(String commentId, String likedCustomerUserId) {

        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>("single_progress", mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // Same empty-string convention as the other action calls.
                mutableLiveData.setValue("");
            }

            @Override
            public void onSuccess(String str) {
                mutableLiveData.setValue(str);
            }
        };

        addDisposable(mRepository.commentLike(commentId, likedCustomerUserId).subscribeWith(rxSubscriber));

        return mutableLiveData;
    }

}

package cn.brimetec.chat.kit.moment.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.brimetec.chat.kit.moment.param.MomentFlashSendParam;
import cn.brimetec.chat.kit.moment.param.MomentSendParam;
import cn.brimetec.chat.kit.moment.source.MomentRepository;

import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_base.interfaces.BackgroundCallback;

/**
 * Publishing a moment: the uploads come from PublishFileViewModel; this adds the post itself, the
 * flash (queued) post and its pre-publish id. The three LiveData getters each hand out one lazily
 * created instance per view model.
 */
public class MomentAddViewModel extends PublishFileViewModel<MomentRepository> {

    private MutableLiveData<String> locationStr;
    private MutableLiveData<String> addNovelotyResult;
    private MutableLiveData<String> uploadPicUrl;

    public MomentAddViewModel(@NonNull Application application) {
        super(application);
    }

    /** The place name picked for the post. */
    public MutableLiveData<String> locationStr() {
        if (locationStr == null) {
            locationStr = new MutableLiveData<>();
        }
        return locationStr;
    }

    /** The server's answer to a successful post. */
    public MutableLiveData<String> addNovelotyResult() {
        if (addNovelotyResult == null) {
            addNovelotyResult = new MutableLiveData<>();
        }
        return addNovelotyResult;
    }

    /** The uploaded media as the post sends it (comma-joined picture URLs). */
    public MutableLiveData<String> uploadPicUrl() {
        if (uploadPicUrl == null) {
            uploadPicUrl = new MutableLiveData<>();
        }
        return uploadPicUrl;
    }

    /**
     * Posts the moment; the answer goes to addNovelotyResult. A failure's message goes to the
     * returned LiveData, as uploadFilesReturnStr reports its errors.
     */
    public MutableLiveData<String> addMoment(MomentSendParam param) {
        MutableLiveData<String> error = new MutableLiveData<>();
        addDisposable(mRepository.momentAdd(param)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error.setValue(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        addNovelotyResult().setValue(result);
                    }
                }));
        return error;
    }

    /** Posts a queued flash moment; callback gets the server's answer on success only. */
    public void flashAddMoment(MomentFlashSendParam param, BackgroundCallback callback) {
        addDisposable(mRepository.momentFlashAdd(param)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.handler(result);
                    }
                }));
    }

    /** Asks the server for the id a flash moment will be posted under; callback gets it. */
    public void getPrePublishId(BackgroundCallback callback) {
        addDisposable(mRepository.getPrePubilishId()
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String id) {
                        callback.handler(id);
                    }
                }));
    }

    /**
     * Checks a queued moment's id with the server. callback gets a Boolean: true when the server's
     * answer is "true" (the post is there, so the queued task can go), false otherwise.
     */
    public void checkPrePublishId(String id, BackgroundCallback callback) {
        addDisposable(mRepository.checkPrePubilishId(id)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.handler(Boolean.parseBoolean(result));
                    }
                }));
    }
}

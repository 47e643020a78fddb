// Stand-in for the RongCloud IM SDK's core callbacks.
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;

public class IRongCoreCallback {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);

        /** Reports a failure through onError. */
        public void onFail(IRongCoreEnum.CoreErrorCode e) {
            onError(e);
        }
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);

        /** Reports a failure through onError. */
        public void onFail(IRongCoreEnum.CoreErrorCode e) {
            onError(e);
        }
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onError(Message message, IRongCoreEnum.CoreErrorCode e);
    }

    public interface IDownloadMediaFileCallback {
        void onSuccess();

        void onProgress(int progress);

        void onError(IRongCoreEnum.CoreErrorCode code);

        void onCanceled();

        void onFileNameChanged(String newFileName);
    }

    public interface IDownloadMediaMessageCallback {
        void onSuccess(Message message);
    }

    public interface IGetMessageCallbackEx {
        /** messages as read from the store; syncTimestamp and hasMore as the fetch reported them. */
        void onComplete(List<Message> messages, long syncTimestamp, boolean hasMore);
    }
}

// Stand-in for the RongCloud IM SDK: group call signalling callbacks.
package io.rong.imlib;

public interface GroupCallListener {

    interface GroupCallSignalCallBack {
        void onError(IRongCoreEnum.CoreErrorCode code);
    }
}

package cn.brimetec.chat.kit;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The chat kit's global settings and shared state: which features are on, and the view models
 * that live as long as the app (one store for the whole process).
 */
public class WfcUIKit {

    private static final WfcUIKit INSTANCE = new WfcUIKit();
    private static final ViewModelStore APP_VIEW_MODEL_STORE = new ViewModelStore();
    private static ViewModelProvider appViewModelProvider;

    public static WfcUIKit getWfcUIKit() {
        return INSTANCE;
    }

    /** Moments (the friends' circle) are part of this app. */
    public boolean isSupportMoment() {
        return true;
    }

    /** The view model of this class shared by the whole app, made on first use. */
    public static synchronized <T extends ViewModel> T getAppScopeViewModel(Class<T> modelClass) {
        if (appViewModelProvider == null) {
            appViewModelProvider = new ViewModelProvider(APP_VIEW_MODEL_STORE,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()));
        }
        return appViewModelProvider.get(modelClass);
    }

    /**
     * Starts a one-to-one voice (audioOnly) or video call with targetId on the conversation line.
     * This build has no audio/video call engine, so no call starts.
     */
    public static void singleCall(Context context, int line, String targetId, boolean audioOnly) {
        LogUtils.w("no call engine: call to " + targetId + " on line " + line + " not started");
    }
}

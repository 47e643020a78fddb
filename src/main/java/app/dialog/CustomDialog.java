/*
 * Wraps AppCompatDialog so that several show, cancel and dismiss listeners can be attached instead
 * of one of each. For those three events the platform is handed a single soft-referenced
 * ListenerHolder, which forwards each event back to this dialog. onShow, onCancel and onDismiss
 * then call their callback lists in the order the callbacks were added. Builder collects the
 * content view, size, gravity, animation and cancel settings, and creates the dialog lazily on the
 * first show(). When the builder's context resolves to an Activity, it attaches an
 * ActivityLifecycleHelper that follows that activity while the dialog is shown.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 自定义对话框，支持多个显示、取消、销毁监听
 */
public class CustomDialog extends androidx.appcompat.app.AppCompatDialog implements DialogContext, MainHandlerHolder, ClickableDialog,
        DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Activity 生命周期辅助类
     */
    public static final class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks, ShowCallback, DismissCallback {

        /**
         * The activity this helper follows; the stopped and destroyed handlers ignore events for
         * any other activity. It is set to null once that activity is destroyed.
         */
        public Activity activity;
        // 已附着到窗口上的 Dialog
        public CustomDialog dialog;

        // 保存之前的窗口动画样式
        public int savedAnimStyle;

        /**
         * Only the activity is stored here; dialog stays null until onShown. Application lifecycle
         * callbacks are registered on show, not at construction, so nothing is received before the
         * dialog first appears.
         */
        public ActivityLifecycleHelper(Activity activity, CustomDialog dialog) {
            this.activity = activity;
            dialog.addOnShowListener(this);

            dialog.addOnDismissListener(this);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // This handler does not compare the activity, so it reacts to any resumed activity
            // while the dialog is showing. The post time is the current uptime, so the runnable
            // runs on the next pass of the main looper.
            if (dialog != null && dialog.isShowing()) {
                // 以 Dialog 作为 token，dismiss() 时会一并移除
                MainHandlerHolder.mainHandler.postAtTime(new DialogDismissRunnable(this), dialog, SystemClock.uptimeMillis());
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The current window animation is saved before it is cleared. A cleared (0) style
            // does not overwrite the saved one.
            if (activity == this.activity && dialog != null && dialog.isShowing()) {
                // getWindow() can return null; 0 is then read and nothing is saved.
                Window window = dialog.getWindow();
                int current = window != null ? window.getAttributes().windowAnimations : 0;
                if (current != 0) {
                    savedAnimStyle = current;
                }
                // Style 0 clears the window animation. For example, if BottomAnimStyle was active
                // on the first stop, it stays in savedAnimStyle through later stops, because those
                // stops read 0.
                dialog.setWindowAnimations(0);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == this.activity) {
                if (dialog != null) {
                    // remove(null) drops a null entry from each callback list if one is there;
                    // this helper's own entries remain.
                    if (dialog.showListeners != null)
                        dialog.showListeners.remove(null);
                    if (dialog.dismissListeners != null)
                        dialog.dismissListeners.remove(null);
                    // Only a showing dialog is dismissed; dismissing one that is already hidden is
                    // skipped.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                }
                // Unregistering here covers the case where the dialog was not showing, when no
                // dismiss callback would have unregistered.
                this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                this.activity = null;
            }
        }

        /**
         * {@link DismissCallback}
         */
        @Override
        public void onDismissed(CustomDialog dialog) {
            // The reference is cleared even when the activity is no longer tracked.
            this.dialog = null;

            // activity is null after onActivityDestroyed, which has already unregistered these
            // callbacks.
            if (activity == null) return;

            // 注销 Activity 生命周期监听
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        /**
         * {@link ShowCallback}
         */
        @Override
        public void onShown(CustomDialog dialog) {
            this.dialog = dialog;

            // Callbacks are registered on every show and removed by onDismissed, so the helper
            // receives activity events only while the dialog is visible.
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 以软引用持有 Dialog，转发显示、取消、销毁事件
     */
    public static final class ListenerHolder<T extends DialogInterface.OnShowListener & DialogInterface.OnCancelListener & DialogInterface.OnDismissListener>
            extends SoftReference<T> implements DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

        /**
         * Holds the target only softly, so the listener the platform keeps does not by itself keep
         * the dialog reachable. If the target has been collected, each event is dropped without
         * effect.
         */
        public ListenerHolder(T reference) {
            super(reference);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (get() != null) {
                get().onCancel(dialog);
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (get() != null) {
                get().onDismiss(dialog);
            }
        }

        @Override
        public void onShow(DialogInterface dialog) {
            if (get() != null) {
                get().onShow(dialog);
            }
        }
    }

    /**
     * {@link ShowCallback}
     */
    public List<ShowCallback> showListeners;

    /**
     * The list is created lazily, and the holder is installed with the platform only on the first
     * add. Duplicate listeners are kept, and each entry is called once per show.
     */
    public void addOnShowListener(ShowCallback listener) {
        if (showListeners == null) {
            showListeners = new ArrayList<>();
            // super is called directly because this class's own setOnShowListener wraps listeners
            // into the list instead of installing them.
            super.setOnShowListener(listenerHolder);
        }
        showListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Null until the first listener is added. The index loop reads size() on each pass, so a
        // callback added during the loop is also called in the same pass.
        if (showListeners != null) {
            for (int i = 0; i < showListeners.size(); i++) {
                showListeners.get(i).onShown(this);
            }
        }
    }

    /**
     * {@link DismissCallback}
     */
    public List<DismissCallback> dismissListeners;

    /**
     * Same lazy set-up as addOnShowListener, but for the dismiss list; setOnDismissListener also
     * ends up here.
     */
    public void addOnDismissListener(DismissCallback listener) {
        if (dismissListeners == null) {
            dismissListeners = new ArrayList<>();
            // Calls the superclass for the same reason as in addOnShowListener: this class's
            // setOnDismissListener does not install anything itself.
            super.setOnDismissListener(listenerHolder);
        }
        dismissListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Callbacks run in the order they were added, each receiving this dialog rather than the
        // DialogInterface argument.
        if (dismissListeners != null) {
            for (int i = 0; i < dismissListeners.size(); i++) {
                dismissListeners.get(i).onDismissed(this);
            }
        }
    }

    /**
     * Created during field initialisation, before the constructor body runs. It is the only object
     * this class hands to the platform as show, cancel and dismiss listener.
     */
    @SuppressWarnings({"unchecked"})
    public final ListenerHolder<CustomDialog> listenerHolder = new ListenerHolder(this);

    /**
     * Adapts a plain OnShowListener into a ShowCallback and holds it softly, so the dialog's list
     * does not keep the caller's listener alive. Once the listener is collected, this entry does
     * nothing.
     */
    public static final class ShowListenerRef extends SoftReference<OnShowListener> implements ShowCallback {

        public ShowListenerRef(@NonNull OnShowListener reference) {
            super(reference);
        }

        @Override
        public void onShown(CustomDialog dialog) {
            if (get() != null) {
                get().onShow(dialog);
            }
        }
    }

    /**
     * Adapts an OnCancelListener into a CancelCallback, with the same soft-reference behaviour as
     * ShowListenerRef.
     */
    public static final class CancelListenerRef extends SoftReference<OnCancelListener> implements CancelCallback {

        public CancelListenerRef(@NonNull OnCancelListener reference) {
            super(reference);
        }

        @Override
        public void onCancelled(CustomDialog dialog) {
            if (get() != null) {
                get().onCancel(dialog);
            }
        }
    }

    /**
     * Adapts an OnDismissListener into a DismissCallback, with the same soft-reference behaviour
     * as ShowListenerRef.
     */
    public static final class DismissListenerRef extends SoftReference<OnDismissListener>
            implements DismissCallback {

        public DismissListenerRef(@NonNull OnDismissListener reference) {
            super(reference);
        }

        @Override
        public void onDismissed(CustomDialog dialog) {
            if (get() != null) {
                get().onDismiss(dialog);
            }
        }
    }

    /**
     * Null until setOnCancelListener first receives a non-null listener.
     */
    public List<CancelCallback> cancelListeners;

    @Deprecated
    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        if (listener == null) {
            return;
        }
        CancelCallback callback = new CancelListenerRef(listener);
        if (cancelListeners == null) {
            cancelListeners = new ArrayList<>();
            // Calls the superclass so that the platform cancel event reaches onCancel below
            // through listenerHolder.
            super.setOnCancelListener(listenerHolder);
        }
        cancelListeners.add(callback);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Each cancel callback runs in insertion order with this dialog as its argument.
        if (cancelListeners != null) {
            for (int i = 0; i < cancelListeners.size(); i++) {
                cancelListeners.get(i).onCancelled(this);
            }
        }
    }

    @Deprecated
    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        if (listener == null) {
            return;
        }
        ShowCallback callback = new ShowListenerRef(listener);
        if (showListeners == null) {
            showListeners = new ArrayList<>();
            super.setOnShowListener(listenerHolder);
        }
        showListeners.add(callback);
    }

    @Deprecated
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        if (listener == null) {
            return;
        }
        DismissCallback callback = new DismissListenerRef(listener);
        addOnDismissListener(callback);
    }

    @Deprecated
    @Override
    public void setOnKeyListener(@Nullable OnKeyListener l) {
        // The platform keeps a single key listener, so this replaces whatever was set before,
        // including a wrapper from setOnBackKeyListener.
        super.setOnKeyListener(l);
    }

    public void setOnBackKeyListener(@Nullable BackKeyListener l) {
        // Always installs a KeyListenerWrapper; with a null listener the wrapper returns false for
        // every key.
        super.setOnKeyListener(new KeyListenerWrapper(l));
    }

    @Override
    public void dismiss() {
        // Drops pending main-handler callbacks posted with this dialog as token, such as the one
        // queued on activity resume, before the platform dismiss runs.
        MainHandlerHolder.mainHandler.removeCallbacksAndMessages(this);
        super.dismiss();
    }

    /**
     * 设置 Dialog 的动画样式
     */
    public void setWindowAnimations(@StyleRes int styleResId) {
        // Does nothing when there is no window; an argument of 0 clears the animation, as
        // onActivityStopped relies on.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(styleResId);
        }
    }

    /**
     * Builder.build passes BaseDialogStyle as the theme.
     */
    public CustomDialog(Context context, @StyleRes int theme) {
        super(context, theme);
    }

    public interface ShowCallback {

        void onShown(CustomDialog dialog);
    }

    public interface CancelCallback {

        void onCancelled(CustomDialog dialog);
    }

    public interface DismissCallback {

        void onDismissed(CustomDialog dialog);
    }

    /**
     * 返回键监听
     */
    public interface BackKeyListener {
    }

    public static final class KeyListenerWrapper implements OnKeyListener {

        public final BackKeyListener listener;

        public KeyListenerWrapper(BackKeyListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // The listener must also be a FlagHolder, or the cast fails. When its flag is true,
            // back is consumed; the key action is not checked, so both the down and the up events
            // return true and the dialog's own back handling does not run.
            if (listener != null && (((FlagHolder) listener).flag) && KeyEvent.KEYCODE_BACK == keyCode) {
                return true;
            }

            if (listener != null && dialog instanceof CustomDialog) {
                CustomDialog dialog1 = (CustomDialog) dialog;
            }

            // Every other key, and back while the flag is false, returns false so that default
            // handling continues.
            return false;
        }
    }

    /**
     * {@link DialogContext}
     */

    @Override
    public Drawable getDrawable(int id) {
        // Resource lookups go through DialogHelper with this dialog as the DialogContext.
        return DialogHelper.getDrawable(this, id);
    }

    @Override
    public Resources getResources() {
        return DialogHelper.getResources2(this);
    }

    @Override
    public String getString(int id) {
        return DialogHelper.getString(this, id);
    }

    /**
     * {@link ClickableDialog}
     */

    @Override
    public void bindClicks(int... viewIds) {
        // Click wiring is delegated to ClickBindings, which receives this dialog as the
        // ClickableDialog.
        ClickBindings.bindClicks(this, viewIds);
    }

    @Override
    public void onClick(View v) {
        ClickBindings.bindView(this, v);
    }

    /**
     * B is the concrete subclass, so setters return it through an unchecked cast and chain with
     * subclass types; BottomListDialog, for example, extends Builder<BottomListDialog>. Every
     * setter stores its value in a field and, once the dialog exists, also applies it to the live
     * dialog.
     */
    public static class Builder<B extends Builder> implements DialogContext, ClickableDialog {

        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Applied in build() only when it is non-null.
         */
        public BackKeyListener keyListener;

        /**
         * 0 means none was chosen, and build() derives one from gravity.
         */
        @StyleRes
        public int animStyle = 0;

        public View contentView;

        /**
         * 0 means unset: setContentView2 fills it from the layout's params, and build() falls back
         * to CENTER.
         */
        public int gravity = 0;
        /**
         * Width and height default to WRAP_CONTENT. setContentView2 copies the layout's own size
         * only while both are still WRAP_CONTENT.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public boolean cancelable = true;
        /**
         * Starts from cancelable's default of true, and is applied only while cancelable is true.
         */
        public boolean canceledOnTouchOutside = cancelable;

        /**
         * Null until build(). isDialogCreated tests it, and the setters then push their changes to
         * the live window.
         */
        public CustomDialog dialog;

        @SuppressLint("RtlHardcoded")
        public CustomDialog build() {
            // A content view is required, so setContentView2 must be called before building.
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }

            if (gravity == 0) {
                gravity = Gravity.CENTER;
            }

            // For example, gravity BOTTOM with no style gives BottomAnimStyle. A combined value
            // such as TOP|LEFT matches no case and gets ScaleAnimStyle.
            if (animStyle == 0) {
                switch (gravity) {
                    case Gravity.TOP:
                        animStyle = R.style.TopAnimStyle;
                        break;
                    case Gravity.BOTTOM:
                        animStyle = R.style.BottomAnimStyle;
                        break;
                    case Gravity.LEFT:
                        animStyle = R.style.LeftAnimStyle;
                        break;
                    case Gravity.RIGHT:
                        animStyle = R.style.RightAnimStyle;
                        break;
                    case Gravity.CENTER:
                    default:
                        animStyle = R.style.ScaleAnimStyle;
                        break;
                }
            }

            // Falls back to the application context when no context was given. getActivity() then
            // returns null, so no lifecycle helper is attached and show() does not display the
            // dialog.
            Context context = getContext();
            if (context == null) {
                context = AppUtils.sAppContext;
            }

            dialog = new CustomDialog(context, R.style.BaseDialogStyle);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // setCanceledOnTouchOutside(true) would also make the platform dialog cancelable
            // again, so it is skipped when cancelable is false.
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }

            Window window = dialog.getWindow();
            if (window != null) {

                // Size, gravity and animation go onto the window's layout params in a single
                // setAttributes call.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                params.gravity = gravity;
                params.windowAnimations = animStyle;
                window.setAttributes(params);

                // FLAG_DIM_BEHIND: 对话框取暗，将自动应用dimAmount参数
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // The dim amount ranges from 0, no dimming, to 1, fully black; 0.5 darkens the
                // content behind by half.
                window.setDimAmount(0.5f);
            }

            if (keyListener != null) {
                dialog.setOnBackKeyListener(keyListener);
            }

            // Only dialogs whose context unwraps to an Activity get the helper. It registers
            // itself through the dialog's show and dismiss lists, so no reference to it is kept
            // here.
            Activity activity = getActivity();
            if (activity != null) {// 销毁 Activity 时自动 Dismiss Dialog
                new ActivityLifecycleHelper(activity, dialog);
            }

            return dialog;
        }

        /**
         * Unwraps ContextWrapper layers until an Activity is found; for example, a
         * ContextThemeWrapper around an Activity yields that Activity. A context that is not a
         * wrapper, or a null base context, ends with null.
         */
        public Activity getActivity() {
            Context context = getContext();
            while (!(context instanceof Activity)) {
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    if (context == null) return null;
                } else return null;
            }
            return (Activity) context;
        }

        public boolean isDialogCreated() {
            return dialog != null;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            // Before build() only the field is stored and is used when the window is first
            // configured; after build() the live window is updated as well.
            if (isDialogCreated()) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(animStyle);
                }
            }
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            // On a live dialog the window's width changes. Before build(), the width is also
            // written into the content view's own layout params, if it has any.
            if (isDialogCreated()) {
                Window windoww = dialog.getWindow();
                if (windoww != null) {
                    WindowManager.LayoutParams params = windoww.getAttributes();
                    params.width = width;
                    windoww.setAttributes(params);
                }
            } else if (contentView != null) {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                if (params != null) {
                    params.width = width;
                    contentView.setLayoutParams(params);
                }
            }
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            // Mirrors setWidth for the height, on both the live window and the content view's
            // params.
            if (isDialogCreated()) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.height = height;
                    window.setAttributes(params);
                }
            } else if (contentView != null) {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                if (params != null) {
                    params.height = height;
                    contentView.setLayoutParams(params);
                }
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            // The stored value is the absolute gravity for the current layout direction; for
            // example, START becomes LEFT in a left-to-right layout, which build() then maps to
            // LeftAnimStyle. The live window receives the argument unchanged.
            this.gravity = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
            if (isDialogCreated()) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(gravity);
                }
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (isDialogCreated()) {
                // Touch-outside cancelling is not revisited here; call setCanceledOnTouchOutside
                // afterwards if it should change too.
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            if (isDialogCreated()) {
                // On a live dialog that is not cancelable this is skipped, because enabling
                // touch-outside cancel would make it cancelable again; build() still reads the
                // stored value.
                if (cancelable) {
                    dialog.setCanceledOnTouchOutside(cancel);
                }
            }
            return (B) this;
        }

        @NonNull
        public B setContentView2(@LayoutRes int layoutId) {
            Context context = getContext();
            if (context == null) {
                context = AppUtils.sAppContext;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating against a throwaway FrameLayout without attaching turns the root's layout_
            // attributes into real LayoutParams.
            contentView = inflater.inflate(layoutId, new FrameLayout(context), false);
            if (isDialogCreated()) {
                // On a live dialog the content is replaced, and the layout's size and gravity are
                // not adopted.
                dialog.setContentView(contentView);
            } else if (contentView != null) {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                // The layout's size is adopted only if no size was set yet; for example, a root
                // with match_parent width gives the window match_parent width.
                if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    setWidth(params.width);
                    setHeight(params.height);
                }
                // With no gravity chosen, it comes from the root's layout_gravity. A FrameLayout
                // root without one gets CENTER, and params of any other type also get CENTER.
                if (gravity == 0) {
                    if (params instanceof FrameLayout.LayoutParams) {
                        int layoutGravity = ((FrameLayout.LayoutParams) params).gravity;
                        setGravity(layoutGravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? layoutGravity : Gravity.CENTER);
                    } else if (params instanceof LinearLayout.LayoutParams) {
                        setGravity(((LinearLayout.LayoutParams) params).gravity);
                    } else {
                        setGravity(Gravity.CENTER);
                    }
                }
            }

            return (B) this;
        }

        public Context getContext() {
            return context;
        }

        @Nullable
        public <V extends View> V findView(@IdRes int id) {
            // Throws until setContentView2 has run, and returns null when the id is not in the
            // content view.
            if (contentView == null) {
                throw new IllegalStateException("are you ok?");
            }
            return contentView.findViewById(id);
        }

        @Nullable
        public CustomDialog show() {
            // The dialog is built on the first call only; later calls reuse it, so builder changes
            // reach it only through the setters' live paths.
            if (dialog == null) {
                dialog = build();
            }
            // The dialog is shown only for an Activity context that is not finishing; otherwise it
            // is built and returned but not shown.
            Activity activity = getActivity();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
            return dialog;
        }

        public void dismiss2() {
            // Does nothing before build(). Otherwise it runs CustomDialog.dismiss, which also
            // drops pending main-handler callbacks.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * {@link DialogContext}
         */

        @Override
        public Drawable getDrawable(int id) {
            // Lookups are delegated to DialogHelper with the builder as the DialogContext, so they
            // work before the dialog exists.
            return DialogHelper.getDrawable(this, id);
        }

        @Override
        public Resources getResources() {
            return DialogHelper.getResources2(this);
        }

        @Override
        public String getString(int id) {
            return DialogHelper.getString(this, id);
        }

        /**
         * {@link ClickableDialog}
         */

        @Override
        public void bindClicks(int... viewIds) {
            // Click wiring is delegated to ClickBindings with the builder as the ClickableDialog;
            // subclasses override onClick to react.
            ClickBindings.bindClicks(this, viewIds);
        }

        @Override
        public void onClick(View v) {
            ClickBindings.bindView(this, v);
        }
    }
}

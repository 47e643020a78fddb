/*
 * PopupWindow base that adds show and dismiss observer lists, optional dimming of the host
 * activity's window, and shared resource and click helpers from app.dialog. Observers live in
 * lists that are created on first use. Show observers run just before the popup is displayed.
 * Dismiss observers run from onDismiss, which this class registers on itself the first time a
 * dismiss observer is added. setDimAmount installs one DimAlphaObserver that, through
 * animateAlpha, fades the activity window to the dim alpha on show and back to 1 on dismiss.
 * PopupBuilder holds layout settings for building a popup.
 */
package app.ui.widget2;

import app.dialog.ClickBindings;
import app.dialog.ClickableDialog;
import app.dialog.DialogContext;
import app.dialog.DialogHelper;
import app.dialog.MainHandlerHolder;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class BasePopupWindow extends PopupWindow implements
		DialogContext, MainHandlerHolder, ClickableDialog, PopupWindow.OnDismissListener {
	/**
	 * popup上下文
	 */
	public final Context context;
	/**
	 * popup弹出透明度监听
	 */
	public List<BasePopupWindow.ShowObserver> showObservers;
	/**
	 * Null until the first dismiss observer is added; creating it is what hooks this popup in as
	 * the platform dismiss listener.
	 */
	public List<BasePopupWindow.DismissObserver> dismissObservers;

	/**
	 * Created at most once by setDimAmount and registered in both observer lists.
	 */
	public BasePopupWindow.DimAlphaObserver dimObserver;

	/**
	 * @param context 上下文
	 */
	public BasePopupWindow(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 动画设置透明度
	 */
	public final void animateAlpha(float alphaValue) {
		// Only an Activity context has a window to fade; any other context makes the call a no-op.
		if (this.context instanceof Activity) {
			final Activity activity = (Activity) this.context;
			final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			// Starts from the window's current alpha, so a new fade continues from wherever the
			// previous one left the window.
			final ValueAnimator alpha = ValueAnimator.ofFloat(params.alpha, alphaValue);
			alpha.setDuration(300L);
			alpha.addUpdateListener(new WindowAlphaUpdateListener(params, activity));
			alpha.start();
		}
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public void onDismiss() {
		if (dismissObservers != null) {
			for (BasePopupWindow.DismissObserver observer : dismissObservers) {
				observer.onDismissed(this);
			}
		}
	}

	/**
	 * 设置背后窗口的变暗程度
	 *
	 * @param amount float in 0..1 ，窗口透明度取 1 - amount
	 */
	public void setDimAmount(float amount) {
		// Converts the dim amount to a window alpha: for example 0.3 becomes 0.7, and 0 becomes 1,
		// meaning no dimming.
		amount = 1 - amount;
		if (this.isShowing()) {
			animateAlpha(amount);
		}

		// The observer is only created for a real dim. Once it exists, later calls just update its
		// alpha, even back to 1.
		if (dimObserver == null && amount != 1.0f) {
			dimObserver = new DimAlphaObserver();
			this.addShowObserver(dimObserver);
			this.addDismissObserver(dimObserver);
		}

		if (dimObserver != null) {
			dimObserver.alpha = amount;
		}
	}


	@Override
	public void dismiss() {
		// Drops anything still queued on mainHandler with this popup as the token before the
		// window goes away.
		mainHandler.removeCallbacksAndMessages(this);
		super.dismiss();
	}

	/**
	 * 向展示观察者列表中增加一个观察者<br>
	 * <li>add时增加引用
	 *
	 * @param observer Observer of Display.
	 */
	private void addShowObserver(BasePopupWindow.ShowObserver observer) {
		if (showObservers == null) {
			showObservers = new ArrayList<>();
		}

		showObservers.add(observer);
	}

	/**
	 * 向消隐观察者列表中增加一个观察者
	 * <li> add时增加引用
	 *
	 * @param observer Observer of Dismiss.
	 */
	private void addDismissObserver(BasePopupWindow.DismissObserver observer) {
		if (dismissObservers == null) {
			dismissObservers = new ArrayList<>();
			// Registers this class's onDismiss with the platform once, calling super so the
			// overridden setter below is bypassed.
			super.setOnDismissListener(this);
		}
		dismissObservers.add(observer);
	}

	@Override
	@Deprecated
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		// A null listener is ignored instead of clearing the existing ones.
		if (onDismissListener == null) {
			return;
		}

		// Adds rather than replaces. The listener is held strongly until the popup is released.
		addDismissObserver(popup -> onDismissListener.onDismiss());
	}

	@Override
	public void setOverlapAnchor(boolean overlapAnchor) {
		super.setOverlapAnchor(overlapAnchor);
	}

	@Override
	public void setWindowLayoutType(int layoutType) {
		super.setWindowLayoutType(layoutType);
	}

	@Override
	public int getWindowLayoutType() {
		return super.getWindowLayoutType();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		// Showing a popup that is already visible, or one without a content view, does nothing and
		// notifies no observers.
		if (!isShowing() && getContentView() != null) {
			if (showObservers != null) {
				for (BasePopupWindow.ShowObserver observer : showObservers) {
					// Observers run before super shows the window, so the dim fade starts as the
					// popup appears.
					observer.onShow(this);
				}

			}
			super.showAsDropDown(anchor, xoff, yoff, gravity);

		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (!isShowing() && getContentView() != null) {
			if (showObservers != null) {
				for (BasePopupWindow.ShowObserver observer : showObservers) {
					observer.onShow(this);
				}

			}
			super.showAtLocation(parent, gravity, x, y);

		}
	}

	@Override
	public Drawable getDrawable(int drawableId) {
		return DialogHelper.getDrawable(this, drawableId);
	}

	@Override
	public Resources getResources() {
		return DialogHelper.getResources2(this);
	}

	@Override
	public void bindClicks(int... ids) {
		ClickBindings.bindClicks(this, ids);
	}

	@Override
	public String getString(int stringId) {
		return DialogHelper.getString(this, stringId);
	}

	@Override
	public void onClick(View view) {
		ClickBindings.bindView(this, view);
	}


	public interface ShowObserver {
		/**
		 * 显示时调用
		 */
		void onShow(BasePopupWindow popup);
	}

	public interface DismissObserver {
		/**
		 * 消隐时调用
		 */
		void onDismissed(BasePopupWindow popup);
	}

	/**
	 * Shared by both observer lists: fades to alpha on show and restores full opacity on dismiss.
	 */
	public static class DimAlphaObserver implements BasePopupWindow.ShowObserver, BasePopupWindow.DismissObserver {
		public float alpha;

		@Override
		public void onShow(BasePopupWindow popup) {
			popup.animateAlpha(alpha);
		}

		@Override
		public void onDismissed(BasePopupWindow popup) {
			popup.animateAlpha(1.0f);
		}
	}

	/**
	 * Dismiss observer that forwards to a softly held listener, calling it only while the
	 * reference has not been cleared.
	 */
	public static final class WeakDismissListener
			extends SoftReference<OnDismissListener>
			implements DismissObserver {
		public WeakDismissListener(OnDismissListener listener) {
			super(listener);
		}

		@Override
		public void onDismissed(BasePopupWindow popup) {
			if (this.get() != null) {
				this.get().onDismiss();
			}
		}
	}


	/**
	 * PopupWindow快速构建Builder
	 */
	public static class PopupBuilder<B extends PopupBuilder> implements DialogContext, ClickableDialog {
		public View anchor;

		public float yOffset;
		public int xOffset = 0;
		/**
		 * Defaults are top-start gravity, zero x offset, and wrap-content width and height.
		 */
		public int gravity = Gravity.START | Gravity.TOP;
		public int animationStyle;
		public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

		public BasePopupWindow popup;
		public final Context context;

		public PopupBuilder(Context context) {
			this.context = context;
		}

		/**
		 * True once a popup instance has been assigned to this builder.
		 */
		public boolean hasPopup() {
			return popup != null;
		}

		@Override
		public Context getContext() {
			return context;
		}

		@Override
		public Drawable getDrawable(int drawableId) {
			return DialogHelper.getDrawable(this, drawableId);
		}

		@Override
		public Resources getResources() {
			return DialogHelper.getResources2(this);
		}

		@Override
		public void bindClicks(int... ids) {
			ClickBindings.bindClicks(this, ids);
		}

		@Override
		public String getString(int stringId) {
			return DialogHelper.getString(this, stringId);
		}

		@Override
		public void onClick(View view) {
			ClickBindings.bindView(this, view);
		}
	}
}

/*
 * Animator listener that copies each animated float into the alpha of the shared window
 * LayoutParams and pushes the params to the activity's window. BasePopupWindow.animateAlpha uses
 * it.
 */
package app.ui.widget2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

public final class WindowAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final WindowManager.LayoutParams layoutParams;
	public final Activity activity;

	public WindowAlphaUpdateListener(WindowManager.LayoutParams layoutParams, Activity activity) {
		this.layoutParams = layoutParams;
		this.activity = activity;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		WindowManager.LayoutParams layoutParams = this.layoutParams;
		float alpha = (Float) animation.getAnimatedValue();
		// Unchanged frames skip setAttributes, so no window update is made when nothing would
		// change.
		if (alpha == layoutParams.alpha) {
			return;
		}
		layoutParams.alpha = alpha;
		activity.getWindow().setAttributes(layoutParams);
	}
}

/*
 * Repaints the container fragment's root layout with the app-wide background image whenever the
 * observed event fires; the event's value is ignored.
 */
package app.nearby.shop;

import app.attrs.AppUtils;
import app.ui.widget.ViewBackgroundHelper;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.BaseStyleBean;

public final class BackgroundObserver implements Observer {
    
    public final NearbyContainerFragment fragment;
    
    public BackgroundObserver(NearbyContainerFragment owner) {
        this.fragment = owner;
    }
    
    @Override
    public final void onChanged(Object it) {
        BaseStyleBean style = AppUtils.sBaseStyle;//设置全局背景
        // When no style is set, or the style has no background, nothing is applied and the current
        // background stays.
        if (style != null && style.isBackground()) {
            ViewBackgroundHelper.setBackgroundImage(fragment.rootLayout, style.getBackground());//设置全局的图片背景
        }
    }
}

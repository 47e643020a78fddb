/*
 * On a success message, routes to the publish success page and closes the publish activity.
 */
package app.publish.address.listener;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_publish.activity.novelty.FashionPublishActivity;

/**
 * 发布成功后打开成功页并关闭当前页
 */
public final class FashionPublishSuccessObserver implements Observer {
    public final FashionPublishActivity activity;

    public FashionPublishSuccessObserver(FashionPublishActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        String message = (String) o;
        AppUtils.navigateTo("/publish/success_style");
        // Finishing after navigating opens the new page and removes the editor from the back
        // stack.
        activity.finish();
    }
}

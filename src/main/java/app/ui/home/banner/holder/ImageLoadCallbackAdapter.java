/*
 * Loading callback for long images. Its show-loading and hide-loading hooks do nothing, and it
 * does not keep the holder it is given.
 */
package app.ui.home.banner.holder;

public class ImageLoadCallbackAdapter implements com.luck.picture.lib.listener.OnImageCompleteCallback {

    public ImageLoadCallbackAdapter(LongImageHolder longImageHolder) {
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }
}

/*
 * Permission callback that opens the fragment's media picker with the stored step once permission
 * is granted; a denial does nothing.
 */
package app.home.merchant.register2;

import app.ui.widget.PermissionCallback;

public class DelayedPickerTask implements PermissionCallback {
    public final MerAuthentFragment fragment;
    public final int step;

    public DelayedPickerTask(MerAuthentFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onGranted() {
        fragment.openMediaPicker(step);
    }

    @Override
    public void onDenied() {
    }
}

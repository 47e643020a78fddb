/*
 * Runnable that finishes the activity hosting the fragment reached through the given
 * PasswordChangeObserver.
 */
package app.me.ui;

public class FinishActivityTask implements Runnable {

    public final PasswordChangeObserver fragment;

    public FinishActivityTask(PasswordChangeObserver fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.fragment.mActivity.finish();
    }

}

/*
 * Finishes the activity hosting the password fragment that the given observer holds.
 */
package app.me.ui;

public class FinishActivityRunnable implements Runnable {
    public final ModifyPasswordObserver owner;

    public FinishActivityRunnable(ModifyPasswordObserver modifyPasswordObserver) {
        this.owner = modifyPasswordObserver;
    }

    @Override
    public void run() {
        owner.fragment.mActivity.finish();
    }
}

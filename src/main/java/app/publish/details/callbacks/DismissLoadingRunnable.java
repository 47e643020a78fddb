/*
 * Runnable that hides the loading dialog of the activity held by the given
 * ActivityDownloadListener.
 */
package app.publish.details.callbacks;

public final class DismissLoadingRunnable implements Runnable {
    public final ActivityDownloadListener holder;

    public DismissLoadingRunnable(ActivityDownloadListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.activity.dismissLoadingDialog();
    }
}

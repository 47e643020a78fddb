/*
 * Runnable that tells its owner's refresh layout that loading more has finished and no more data
 * remains.
 */
package app.base;

public final class ReloadRunnable implements Runnable {

    public final PageStatusController owner;

    public ReloadRunnable(PageStatusController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}

// Stand-in for Fragmentation: the queued action of showHideFragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentManager;

public final class ShowHideAction implements Runnable {

    private final TransactionDelegate transactionDelegate;
    private final FragmentManager manager;
    private final ISupportFragment show;
    private final ISupportFragment hide;

    /** hide null: every other fragment of the manager is hidden. */
    public ShowHideAction(TransactionDelegate transactionDelegate, FragmentManager manager, ISupportFragment show, ISupportFragment hide) {
        this.transactionDelegate = transactionDelegate;
        this.manager = manager;
        this.show = show;
        this.hide = hide;
    }

    @Override
    public void run() {
        transactionDelegate.showHide(manager, show, hide);
    }
}

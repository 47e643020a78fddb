// Stand-in for Fragmentation: the queued action of showHideFragment.
package i.a.a;

import androidx.fragment.app.FragmentManager;

public final class t implements Runnable {

    private final k_2 transactionDelegate;
    private final FragmentManager manager;
    private final d_2 show;
    private final d_2 hide;

    /** hide null: every other fragment of the manager is hidden. */
    public t(k_2 transactionDelegate, FragmentManager manager, d_2 show, d_2 hide) {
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

// Stand-in for Fragmentation (as the app names it: i.a.a.a_2 is ExtraTransaction): a transaction
// with extra options, made by extraTransaction(). The app sets no options on it yet.
package i.a.a;

import androidx.fragment.app.FragmentActivity;

public abstract class a_2 {

    public static final class a_3<T extends d_2> extends a_2 {

        private final FragmentActivity activity;
        private final T supportFragment;
        private final k_2 transactionDelegate;
        private final boolean fromActivity;

        public a_3(FragmentActivity activity, T supportFragment, k_2 transactionDelegate, boolean fromActivity) {
            this.activity = activity;
            this.supportFragment = supportFragment;
            this.transactionDelegate = transactionDelegate;
            this.fromActivity = fromActivity;
        }
    }
}

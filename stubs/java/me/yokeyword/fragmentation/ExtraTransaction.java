// Stand-in for Fragmentation's ExtraTransaction: a transaction
// with extra options, made by extraTransaction(). The app sets no options on it yet.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentActivity;

public abstract class ExtraTransaction {

    public static final class ExtraTransactionImpl<T extends ISupportFragment> extends ExtraTransaction {

        private final FragmentActivity activity;
        private final T supportFragment;
        private final TransactionDelegate transactionDelegate;
        private final boolean fromActivity;

        public ExtraTransactionImpl(FragmentActivity activity, T supportFragment, TransactionDelegate transactionDelegate, boolean fromActivity) {
            this.activity = activity;
            this.supportFragment = supportFragment;
            this.transactionDelegate = transactionDelegate;
            this.fromActivity = fromActivity;
        }
    }
}

package app.dialog;

/**
 * Called after ConfirmCancelDialog dismisses on confirm. It takes priority over orderListener.
 */
public interface ConfirmListener {
    void onConfirm();
}

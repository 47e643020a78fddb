package app.dialog;

/**
 * Called after MerchantDialog dismisses on its first button.
 */
public interface FirstClickListener {
    void onClick();
}

/*
 * Callback for MerchantDialog's second button, called after the dialog dismisses.
 */
package app.dialog;

public interface SecondClickListener {
    void onClick();
}

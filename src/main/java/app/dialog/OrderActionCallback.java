/*
 * Marker type; ConfirmCancelDialog casts it to OrderPayCallback before use.
 */
package app.dialog;

public interface OrderActionCallback {
}

/*
 * Empty options type accepted by BottomDialogAdapter's constructor; it holds no fields.
 */
package app.dialog;

public class ShareOptions {
}

/*
 * Receives a BottomListDialog2 pick: the row position, the tapped view's text and its String tag.
 */
package app.dialog;

public interface OnItemSelectListener2 {
    void onItemSelected(int position, String textShow, String funId);
}

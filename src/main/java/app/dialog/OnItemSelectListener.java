package app.dialog;

/**
 * Called after the dialog has been dismissed, with the tapped row and its string.
 */
public interface OnItemSelectListener {

    /**
     * Item 被选择
     *
     * @param position          位置
     * @param item              数据
     */
    void onItemSelected(int position, String item);

}

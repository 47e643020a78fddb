/*
 * Callback that receives the text of a search record the user tapped.
 */
package app.shop.search;

public interface OnRecordClickListener {

    void onRecordClick(String record);
}

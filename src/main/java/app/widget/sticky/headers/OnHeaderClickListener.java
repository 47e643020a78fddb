package app.widget.sticky.headers;

/**
 * Hears taps on a sticky header.
 */
public interface OnHeaderClickListener {
    default void onHeaderClick(int position, long headerId) {
    }
}

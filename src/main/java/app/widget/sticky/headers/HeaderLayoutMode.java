package app.widget.sticky.headers;

/**
 * How sticky headers are laid out relative to the list items.
 */
public enum HeaderLayoutMode {
    /**
     * Headers are drawn over the items, taking no room of their own.
     */
    OverItems
}

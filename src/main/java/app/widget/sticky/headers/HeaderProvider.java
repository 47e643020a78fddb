package app.widget.sticky.headers;

/**
 * Tells which header an adapter position belongs to: positions with the same id share one sticky
 * header.
 */
public interface HeaderProvider {
    long getHeaderId(int position);
}

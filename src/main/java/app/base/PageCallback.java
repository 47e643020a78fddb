/*
 * Callbacks for the four page states: loading, empty, content and error.
 */
package app.base;

public interface PageCallback {
    void onLoading();

    void onEmpty();

    void onContent();

    void onError();
}

/*
 * Generic single-method callback that hands one result of type T to its caller.
 */
package app.api;

public interface ResultCallback<T> {

    void onResult(T data);
}

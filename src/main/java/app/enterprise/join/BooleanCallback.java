/*
 * One-method callback that hands a yes-or-no result back to its caller.
 */
package app.enterprise.join;

public interface BooleanCallback {
    void onResult(boolean state);
}

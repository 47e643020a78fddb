/*
 * Stand-in for the WildfireChat IM client SDK: told whether an operation succeeded, or its error
 * code.
 */
package cn.wildfirechat.remote;

public interface GeneralCallback {
    void onSuccess();

    void onFail(int errorCode);
}

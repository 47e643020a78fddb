// Stand-in for the RongCloud IM SDK: holds a caller's callback until a result is delivered to it.
package io.rong.imlib.ipc;

public class IpcCallbackProxy<T> {

    public T callback;

    public IpcCallbackProxy(T callback) {
        this.callback = callback;
    }
}

// Stand-in for the RongCloud IM SDK: the IM service's handler interface.
package io.rong.imlib;

public interface IHandler {
    void notifyAppBackgroundChanged(boolean background);
}

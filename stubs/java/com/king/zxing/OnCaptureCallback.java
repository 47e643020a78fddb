// Stand-in for zxing-lite 1.x (com.king.zxing, not served; the 2.x artifact on the class path has
// no CaptureHelper): the callback that receives the text of a decoded code.
package com.king.zxing;

public interface OnCaptureCallback {

    /** Returns true when the result was handled here, so the helper does nothing more with it. */
    boolean onResultCallback(String result);
}

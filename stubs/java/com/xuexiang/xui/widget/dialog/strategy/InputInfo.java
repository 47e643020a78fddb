// Stand-in for XUI (com.xuexiang.xui): the hint and the pre-filled text of an input dialog's field.
package com.xuexiang.xui.widget.dialog.strategy;

public class InputInfo {

    private final String mHint;
    private final String mPreFill;

    public InputInfo(String hint, String preFill) {
        mHint = hint;
        mPreFill = preFill;
    }

    public String getHint() {
        return mHint;
    }

    public String getPreFill() {
        return mPreFill;
    }
}

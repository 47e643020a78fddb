// Stand-in for Fragmentation: shows the soft keyboard for a view (posted by showSoftInput).
package me.yokeyword.fragmentation;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowSoftInputAction implements Runnable {

    private final InputMethodManager imm;
    private final View view;

    public ShowSoftInputAction(InputMethodManager imm, View view) {
        this.imm = imm;
        this.view = view;
    }

    @Override
    public void run() {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

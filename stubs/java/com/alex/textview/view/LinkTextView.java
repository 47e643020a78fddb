/*
 * Stand-in for the "LinkTextView" widget (com.alex.textview): a TextView that can carry a
 * link-click listener. No link detection is done here; the listener is only kept.
 */
package com.alex.textview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LinkTextView extends AppCompatTextView {

    /** Listener for taps on a link in the text. */
    public interface OnLinkClickListener {
    }

    public OnLinkClickListener linkClickListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }
}

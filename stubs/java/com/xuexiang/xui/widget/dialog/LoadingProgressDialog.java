// Stand-in for XUI (com.xuexiang.xui): a dialog with a horizontal progress bar (0..100) and the
// percentage under it.
package com.xuexiang.xui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingProgressDialog extends BaseDialog {

    private final ProgressBar mProgressBar;
    private final TextView mPercentView;

    public LoadingProgressDialog(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        content.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mPercentView = new TextView(context);
        content.addView(mPercentView);
        setContentView(content);
        setProgress(0);
    }

    /** Clamped to 0..100. */
    public void setProgress(int progress) {
        int value = Math.max(0, Math.min(100, progress));
        mProgressBar.setProgress(value);
        mPercentView.setText(value + "%");
    }

    public int getProgress() {
        return mProgressBar.getProgress();
    }
}

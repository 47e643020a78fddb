/*
 * Paints its text from its own cached StaticLayout, at most two lines with an end ellipsis and 1.2
 * line spacing, rebuilt on every size or text change. The alignment choice reads TextView's own
 * getLineCount, not the line count of the layout being built.
 */
package com.garrario.module_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterTextView extends AppCompatTextView {

    public StaticLayout layout;

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Skips super.onDraw and draws at the canvas origin, so padding and gravity are not
        // applied; layout is null until buildLayout first runs.
        layout.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLayout();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        buildLayout();
    }

    // Single lines are centred, longer text is left-aligned and ellipsized after two lines
    public final void buildLayout() {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(getText(), 0, getText().length(), getPaint(), getWidth());
        builder.setEllipsize(TextUtils.TruncateAt.END);
        builder.setMaxLines(2);
        builder.setIncludePad(false);
        builder.setLineSpacing(0,1.2f);
        builder.setAlignment(getLineCount() == 1 ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL);
        layout = builder.build();
    }
}

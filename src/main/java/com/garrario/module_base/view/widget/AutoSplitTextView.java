/*
 * Rewraps its text by hand so a line breaks exactly where the next character no longer fits. On a
 * measure pass with exact width and height, once the view has a size, each paragraph wider than
 * the content width is cut character by character with inserted newlines. The result is set as the
 * text before normal measuring continues.
 */
package com.garrario.module_base.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends AppCompatTextView {

    public boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Uses the size from the previous layout, so the first pass, before any size exists,
            // leaves the text as it is.
            if (getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) {
                String text = getText().toString();
                Paint tp = getPaint();
                float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                // Carriage returns are dropped, so CRLF text splits the same way as LF text.
                String[] paragraphs = text.replaceAll("\r", "").split("\n");
                StringBuilder fixedText = new StringBuilder();

                for (String paragraph : paragraphs) {
                    if (tp.measureText(paragraph) <= textWidth) {
                        fixedText.append(paragraph);
                    } else {
                        float lineWidth = 0;
                        // A character that would overflow a non-empty line starts a new line. The --cnt makes the
                        // same character be tried again there. For example, at width 100 with 30px
                        // characters, three fit per line.
                        for (int cnt = 0; cnt != paragraph.length(); ++cnt) {
                            char ch = paragraph.charAt(cnt);
                            float charWidth = tp.measureText(String.valueOf(ch));
                            lineWidth += charWidth;
                            // The lineWidth == charWidth test always places a character that
                            // starts a line, even one wider than textWidth; without it such a
                            // character would be retried forever.
                            if (lineWidth <= textWidth || lineWidth == charWidth) {
                                fixedText.append(ch);
                            } else {
                                fixedText.append("\n");
                                --cnt;
                                lineWidth = 0;
                            }
                        }
                    }
                    fixedText.append("\n");
                }

                // Every paragraph gets a newline; split drops a trailing empty piece, so for
                // "ab\n" that newline stands for the original one, while for "ab" the extra one is
                // removed. Empty text becomes "" and is not set.
                if (!text.endsWith("\n")) {
                    fixedText.deleteCharAt(fixedText.length() - 1);
                }

                String content = fixedText.toString();
                if (!TextUtils.isEmpty(content)) {
                    setText(content);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

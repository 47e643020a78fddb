/*
 * Clickable text span drawn black and underlined, which forwards clicks to an optional listener.
 */
package app.live.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    public final View.OnClickListener listener;

    public LinkSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null listener leaves the span inert instead of throwing.
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The base call applies the link colour and underline first; both are then set here.
        super.updateDrawState(paint);
        paint.setColor(Color.BLACK);
        paint.setUnderlineText(true);
    }

}

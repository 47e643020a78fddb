package com.garrario.module_base.view.widget.richtext.htmltext.span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrario.module_base.view.widget.richtext.htmltext.OnTagClickListener;

import java.util.List;

/**
 * Makes a picture of an HTML text clickable: a click tells the listener all pictures of the text
 * and the index of this one.
 */
public class ImageClickSpan extends ClickableSpan {

    private final Context context;
    private final List<String> imageUrls;
    private final int position;
    private OnTagClickListener listener;

    public ImageClickSpan(Context context, List<String> imageUrls, int position) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onImageClick(context, imageUrls, position);
        }
    }
}

package com.garrario.module_base.view.widget.richtext.htmltext.span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrario.module_base.view.widget.richtext.htmltext.OnTagClickListener;

/**
 * Makes a link of an HTML text clickable: a click tells the listener the link's address.
 */
public class LinkClickSpan extends ClickableSpan {

    private final Context context;
    private final String url;
    private OnTagClickListener listener;

    public LinkClickSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onLinkClick(context, url);
        }
    }
}

/*
 * Callbacks for taps on an image, with all image URLs and the tapped index, and on a link URL.
 */
package com.garrario.module_base.view.widget.richtext.htmltext;

import android.content.Context;

import java.util.List;

public interface OnTagClickListener {
    void onImageClick(Context context, List<String> imageUrlList, int position);

    void onLinkClick(Context context, String url);
}

/*
 * Toggles the topic product adapter's enabled flag, refreshes the whole list and updates the label
 * and arrow. When the flag ends up true, the text is the see-more string with a down arrow;
 * otherwise it is the pack-up string with an up arrow.
 */
package app.shop.home.binder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.shop.adapter.TopicProductAdapter;
import cn.rongcloud.im.R;

/**
 * 显示更多
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final TopicProductAdapter adapter;
    public final TextView textView;

    public ExpandToggleListener(TopicProductAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        adapter.enabled = !adapter.enabled;
        // A full refresh makes every row re-read the flag.
        adapter.notifyDataSetChanged();
        Drawable drawable;
        if(adapter.enabled) {
            textView.setText(R.string.expansion_see_more);
            drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_down_arrow_2);
        }else {
            textView.setText(R.string.pack_up);
            drawable = ContextCompat.getDrawable(textView.getContext(), R.mipmap.ic_up_arrow_2);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first, or it would not show at a usable size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}

package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wildfirechat.chat.R;

/**
 * One row of a settings-like list: an optional icon, a title, a description on the right and an
 * arrow. Set from the layout (title, desc, start_src, show_arrow_indicator) or with setDesc.
 */
public class OptionItemView extends LinearLayout {

    private ImageView startImageView;
    private TextView titleTextView;
    private TextView descTextView;
    private ImageView arrowImageView;

    public OptionItemView(Context context) {
        super(context);
        init(context, null);
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.option_item_view, this, true);
        startImageView = findViewById(R.id.option_start_image);
        titleTextView = findViewById(R.id.option_title);
        descTextView = findViewById(R.id.option_desc);
        arrowImageView = findViewById(R.id.option_arrow);
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        titleTextView.setText(a.getString(R.styleable.OptionItemView_title));
        setDesc(a.getString(R.styleable.OptionItemView_desc));
        Drawable start = a.getDrawable(R.styleable.OptionItemView_start_src);
        startImageView.setImageDrawable(start);
        startImageView.setVisibility(start == null ? View.GONE : View.VISIBLE);
        arrowImageView.setVisibility(a.getBoolean(R.styleable.OptionItemView_show_arrow_indicator, true) ? View.VISIBLE : View.GONE);
        a.recycle();
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setDesc(String desc) {
        descTextView.setText(desc);
    }
}

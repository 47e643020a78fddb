package com.garrario.module_base.view.widget.richtext;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garrario.module_base.view.widget.webrich.jp.wasabeef.richeditor.RichEditor;

import java.util.ArrayList;
import java.util.List;

import app.richtext.util.ImageLoader;
import app.richtext.util.RichTextTransitionListener;

/**
 * An editor of text boxes and pictures, one under the other, in a scroll view. It starts with one
 * text box; pictures are put in with addImageAt and text boxes with addTextAt. A picture has a
 * delete button, and backspace at the start of a text box deletes the picture above it; when the
 * removal animation has ended the text boxes that met are joined. getSegments gives the content
 * in order.
 */
public class RichTextEditor extends ScrollView {

    /**
     * The column holding the text boxes and pictures.
     */
    public LinearLayout container;
    /**
     * The text box that had the focus last.
     */
    public EditText focusedEdit;
    private RichEditor.OnTextChangeListener textChangeListener;
    private final int imageHeight;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageHeight = SizeUtils.dp2px(200);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutTransition transition = new LayoutTransition();
        transition.addTransitionListener(new RichTextTransitionListener(this));
        container.setLayoutTransition(transition);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText first = createEditText();
        container.addView(first, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        focusedEdit = first;
    }

    /**
     * Told the whole text (all boxes, without pictures) after every change.
     */
    public void setOnTextChangeListener(RichEditor.OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * Puts a text box with this text at this index of the column.
     */
    public void addTextAt(int index, CharSequence text) {
        EditText editText = createEditText();
        editText.setText(text);
        container.addView(editText, Math.min(Math.max(index, 0), container.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.requestFocus();
        editText.setSelection(editText.length());
    }

    /**
     * Puts a picture (its URL or path) at this index of the column, shown by XRichText's image
     * loader (by Glide when none is set).
     */
    public void addImageAt(int index, String imagePath) {
        RelativeLayout imageLayout = new RelativeLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLayout.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        ImageView delete = new ImageView(getContext());
        delete.setImageResource(android.R.drawable.ic_delete);
        int size = SizeUtils.dp2px(24);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(size, size);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        imageLayout.addView(delete, deleteParams);
        delete.setOnClickListener(v -> container.removeView(imageLayout));
        imageLayout.setTag(imagePath);
        container.addView(imageLayout, Math.min(Math.max(index, 0), container.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader loader = XRichText.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadImage(imagePath, imageView, imageHeight);
        } else {
            Glide.with(imageView).load(imagePath).into(imageView);
        }
    }

    /**
     * The content in order: a segment with text for each text box, one with the image path for
     * each picture.
     */
    public List<RichTextSegment> getSegments() {
        List<RichTextSegment> segments = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            RichTextSegment segment = new RichTextSegment();
            if (child instanceof EditText) {
                segment.text = ((EditText) child).getText().toString();
            } else if (child.getTag() instanceof String) {
                segment.imagePath = (String) child.getTag();
            } else {
                continue;
            }
            segments.add(segment);
        }
        return segments;
    }

    /**
     * Called when a removal animation has ended: two text boxes that now meet are joined into the
     * upper one.
     */
    public void handleTransitionEnd() {
        for (int i = container.getChildCount() - 1; i > 0; i--) {
            View above = container.getChildAt(i - 1);
            View below = container.getChildAt(i);
            if (above instanceof EditText && below instanceof EditText) {
                EditText upper = (EditText) above;
                String lowerText = ((EditText) below).getText().toString();
                int caret = upper.length();
                container.removeView(below);
                upper.append(lowerText);
                upper.requestFocus();
                upper.setSelection(caret);
            }
        }
    }

    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusedEdit = (EditText) v;
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && ((EditText) v).getSelectionStart() == 0) {
                int index = container.indexOfChild(v);
                if (index > 0 && !(container.getChildAt(index - 1) instanceof EditText)) {
                    container.removeViewAt(index - 1);
                    return true;
                }
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyTextChanged();
            }
        });
        return editText;
    }

    private void notifyTextChanged() {
        if (textChangeListener == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof EditText) {
                text.append(((EditText) child).getText());
            }
        }
        textChangeListener.onTextChange(text.toString());
    }

    /**
     * One piece of the content: text (of a text box) or the path of a picture; the other is null.
     */
    public static class RichTextSegment {
        public String text;
        public String imagePath;
    }
}

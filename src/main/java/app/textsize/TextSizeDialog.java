/*
 * Font-size picker meant for a BasePopupWindow that the caller builds. The constructor inflates
 * the selection layout and copies the root's layout size and gravity into the fields. It picks the
 * scale animation for centered gravity and finds the RadioGroup. Choices reach itemClickListener
 * in two ways: through onItemClick for adapter clicks, and through TextSizeCheckListener for radio
 * checks, which maps the checked id through optionIds.
 */
package app.textsize;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.ui.widget2.BasePopupWindow;
import app.publish.address.listener.FashionFontSizeSelector;

import cn.rongcloud.im.R;

public final class TextSizeDialog implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final Context context;
    public View contentView;
    /**
     * Built by the caller when the dialog is shown; null until then.
     */
    public BasePopupWindow popupWindow;
    /**
     * WRAP_CONTENT here also marks the size as unset: the constructor copies the layout's size
     * only while both fields are still WRAP_CONTENT.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * START|TOP means no gravity has been set.
     */
    public int gravity = Gravity.START | Gravity.TOP;
    public int animationStyle;
    public int offsetY;
    public float dimValue;
    public FashionFontSizeSelector itemClickListener;
    /**
     * The order sets the reported index: tv1 is 0, through tv4 as 3.
     */
    public final int[] optionIds = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
    public RadioGroup optionGroup;
    public TextSizeDialog(Context context) {
        this.context = context;
        // Inflating against a FrameLayout without attaching gives the root
        // FrameLayout.LayoutParams built from its XML width, height and layout_gravity; a null
        // parent would leave it with none.
        View view = contentView = LayoutInflater.from(context)
               .inflate(R.layout.publish_layout_textsize_select, new FrameLayout(this.context), false);
        // apply the content view and take over its size and gravity
        if (popupWindow != null) {
            popupWindow.setContentView(view);
        } else {
            View content = contentView;
            if (content != null) {
                ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                // For example, a root with match_parent width and wrap_content height sets width
                // to -1 and height to -2.
                if (layoutParams != null && width == ViewGroup.LayoutParams.WRAP_CONTENT
                        && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    int newWidth = layoutParams.width;
                    width = newWidth;
                    // During construction popupWindow is still null, so the size is written back
                    // into the content view's own params.
                    if (popupWindow != null) {
                        popupWindow.setWidth(newWidth);
                    } else {
                        ViewGroup.LayoutParams widthParams = contentView != null ? contentView.getLayoutParams() : null;
                        if (widthParams != null) {
                            widthParams.width = newWidth;
                            contentView.setLayoutParams(widthParams);
                        }
                    }
                    int newHeight = layoutParams.height;
                    height = newHeight;
                    if (popupWindow != null) {
                        popupWindow.setHeight(newHeight);
                    } else {
                        ViewGroup.LayoutParams heightParams = contentView != null ? contentView.getLayoutParams() : null;
                        if (heightParams != null) {
                            heightParams.height = newHeight;
                            contentView.setLayoutParams(heightParams);
                        }
                    }
                }
                // FrameLayout.LayoutParams.gravity is the XML layout_gravity, or -1 when none is
                // set.
                if (gravity == (Gravity.START | Gravity.TOP)) {
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        setAbsoluteGravity(((FrameLayout.LayoutParams) layoutParams).gravity);
                    } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                        setAbsoluteGravity(((LinearLayout.LayoutParams) layoutParams).gravity);
                    } else {
                        setAbsoluteGravity(Gravity.CENTER);
                    }
                }
            }
        }
        View root = contentView;
        if (root == null) {
            throw new IllegalStateException("are you ok?");
        }
        // The layout must hold rg_text_size as a RadioGroup; otherwise the cast throws or the
        // field stays null.
        optionGroup = (RadioGroup) root.findViewById(R.id.rg_text_size);
    }


    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter fontSizeAdapter, View itemView, int position) {
        // Here the popup closes even without a listener, unlike the radio path; the selector then
        // gets the popup, which may be null.
        if (popupWindow != null) popupWindow.dismiss();
        if (itemClickListener == null)
            return;
        itemClickListener.onFontSizeSelected(popupWindow, position);
    }

    /**
     * Only an exact CENTER or CENTER_VERTICAL picks the scale animation, so CENTER|TOP keeps the
     * current style. START and END then resolve to LEFT or RIGHT by layout direction: START|TOP
     * becomes RIGHT|TOP in a right-to-left layout. Returns this for chaining.
     */
    public TextSizeDialog setAbsoluteGravity(int gravity) {
        if (gravity == Gravity.CENTER_VERTICAL
            || gravity == Gravity.CENTER) {
            animationStyle = R.style.ScaleAnimStyle;
            if (popupWindow != null) {
                popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
            }
        }
        this.gravity = Gravity.getAbsoluteGravity(gravity, context.getResources().getConfiguration().getLayoutDirection());
        return TextSizeDialog.this;
    }
}

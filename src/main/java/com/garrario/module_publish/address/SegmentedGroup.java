/*
 * A RadioGroup that draws its RadioButton-style children as one joined segmented control. Each
 * child gets a pressed/checked text colour list and a checked/unchecked background built from two
 * GradientDrawables tinted with tintColor and outlined with strokeWidth. The corner shape comes
 * from SegmentCorners according to the child's position and the group's orientation. Every child
 * except the last gets a negative trailing margin so that neighbouring borders overlap.
 * refreshChildren() applies all of this; it runs once children exist (after inflation) and again
 * whenever setTintColor is called.
 */
package com.garrario.module_publish.address;

import app.news.api.NewsResourceIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.pribevel.yunzhiniao.R;

public class SegmentedGroup extends RadioGroup {
    public final SegmentCorners corners;
    /**
     * Field initializers run after the RadioGroup constructor returns, so getResources() is
     * already usable here.
     */
    public final Resources resources = getResources();
    public int tintColor = resources.getColor(R.color.radio_button_selected_color);
    /**
     * Stays -1 when the one-argument constructor is used, because only the attribute constructor
     * assigns it.
     */
    public int checkedTextColor = -1;

    public int strokeWidth = (int) getResources().getDimension(R.dimen.radio_button_stroke_border);
    /**
     * Assigned in both constructors before corners is built, which copies this value.
     */
    public Float cornerRadius;

    public SegmentedGroup(Context context) {
        super(context);
        // Code-created groups use only resource defaults; no XML attributes are read.
        cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
        corners=new SegmentCorners(cornerRadius);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
        // The indices 0 to 3 read below are positions in NewsResourceIds.extraAttrIds, so reordering
        // that array changes which attribute feeds which field.
        TypedArray styledAttrs = getContext().getTheme().obtainStyledAttributes(
                attrs, NewsResourceIds.extraAttrIds, 0, 0);
        try {
            // Every read supplies a resource default, so omitted attributes fall back to the same
            // values the one-argument constructor uses, except checkedTextColor, which falls back
            // to white here instead of -1.
            strokeWidth = (int) styledAttrs.getDimension(0, getResources().getDimension(R.dimen.radio_button_stroke_border));
            cornerRadius = styledAttrs.getDimension(2, getResources().getDimension(R.dimen.radio_button_conner_radius));
            tintColor = styledAttrs.getColor(3, getResources().getColor(R.color.radio_button_selected_color));
            checkedTextColor = styledAttrs.getColor(1, getResources().getColor(android.R.color.white));
        } finally {
            // In finally so the TypedArray is returned even if a lookup throws.
            styledAttrs.recycle();
        }
        // Built last because SegmentCorners copies the radius into its arrays; changing
        // cornerRadius afterwards does not reshape existing corners.
        corners=new SegmentCorners(cornerRadius);
    }

    /**
     * Each child must be a Button, and both drawable resources must inflate to GradientDrawable,
     * or the casts below throw ClassCastException.
     */
    public void refreshChildren() {
        int childCount = super.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // The first matching state set wins: any pressed child is gray; an unpressed,
            // unchecked child uses tintColor; an unpressed, checked child uses checkedTextColor.
            ColorStateList colorStateList = new ColorStateList(new int[][]{{
                    android.R.attr.state_pressed}, {-android.R.attr.state_pressed,
                    -android.R.attr.state_checked,}, {-android.R.attr.state_pressed, android.R.attr.state_checked}}, new int[]{Color.GRAY, tintColor, checkedTextColor});
            ((Button) view).setTextColor(colorStateList);
            // mutate() gives each child its own drawable state, so recolouring or reshaping one
            // segment does not change other drawables loaded from the same resource.
            Drawable checked = resources.getDrawable(R.drawable.radio_checked).mutate();
            Drawable normal = resources.getDrawable(R.drawable.radio_unchecked).mutate();

            ((GradientDrawable) checked).setColor(tintColor);
            ((GradientDrawable) checked).setStroke(strokeWidth, tintColor);
            ((GradientDrawable) normal).setStroke(strokeWidth, tintColor);

            ((GradientDrawable) checked).setCornerRadii(corners.getRadiiFor(view));
            ((GradientDrawable) normal).setCornerRadii(corners.getRadiiFor(view));

            // An unchecked child shows the outlined normal drawable; a checked child shows the
            // filled and outlined checked drawable.
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[] {-android.R.attr.state_checked}, normal);
            states.addState(new int[] {android.R.attr.state_checked}, checked);
            view.setBackground(states);

            // The last segment keeps its margins so it does not overhang the group's end edge.
            if (i == childCount - 1) {
                break;
            }

            // Negative margin lets neighbouring segments share one border stroke.
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) view.getLayoutParams();
            // A fresh params object is built on every refresh, so repeated calls set the margin to
            // -strokeWidth rather than adding to it; only width, height and weight carry over from
            // the old params.
            RadioGroup.LayoutParams newParams = new RadioGroup.LayoutParams(
                    params.width, params.height, params.weight);

            // With a strokeWidth of 2 px, a horizontal segment pulls its right neighbour 2 px
            // left, so the two borders draw over each other as one line.
            if (getOrientation() == HORIZONTAL) {
                newParams.setMargins(0, 0, -strokeWidth, 0);
            } else {
                newParams.setMargins(0, 0, 0, -strokeWidth);
            }
            view.setLayoutParams(newParams);
        }
    }
    /**
     * Children declared in XML are attached only when inflation finishes, so this is the first
     * point at which refreshChildren can style them.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        refreshChildren();
    }

    /**
     * Restyles every current child at once; children added later stay unstyled until
     * refreshChildren runs again.
     */
    public void setTintColor(int tintCol) {
        tintColor = tintCol;
        refreshChildren();
    }
    /**
     * Inner (non-static) class that reads the enclosing group's child count and orientation. Each
     * array follows GradientDrawable.setCornerRadii order: x/y pairs for top-left, top-right,
     * bottom-right and bottom-left.
     */
    public class SegmentCorners {
        public final float minRadius;
        public final float radius;
        public final float[] leftRadii;
        public final float[] rightRadii;
        public final float[] middleRadii;
        public final float[] allRadii;
        public final float[] topRadii;
        public final float[] bottomRadii;
        /**
         * The cached result is returned as the same shared array instance to every caller.
         */
        public float[] currentRadii;
        public int lastChildCount = -1;
        public int lastIndex = -1;

        public SegmentCorners(float radius) {
            // A 0.1 dp radius converted to pixels for the current display density.
            minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f,
                    getResources().getDisplayMetrics());
            this.radius = radius;
            leftRadii = new float[] {radius, radius, minRadius, minRadius, minRadius, minRadius,
                    radius, radius};
            rightRadii = new float[] {minRadius, minRadius, radius, radius, radius, radius,
                    minRadius, minRadius};
            middleRadii = new float[] {minRadius, minRadius, minRadius, minRadius, minRadius,
                    minRadius, minRadius, minRadius};
            allRadii = new float[] {radius, radius, radius, radius, radius, radius,
                    radius, radius};
            topRadii = new float[] {radius, radius, radius, radius,minRadius, minRadius,
                    minRadius, minRadius};
            bottomRadii = new float[] {minRadius, minRadius, minRadius, minRadius, radius, radius,
                    radius, radius};
        }

        // Picks rounded corners by the child's position; cached for the last count/index pair.
        public float[] getRadiiFor(View view) {
            // With three horizontal children, index 0 gets leftRadii, index 1 gets middleRadii and
            // index 2 gets rightRadii. refreshChildren asks twice per child, and the second call
            // returns the cached array.
            int childCount = SegmentedGroup.this.getChildCount();
            int index = SegmentedGroup.this.indexOfChild(view);

            // The cache key is only the child count and index, so a repeated pair skips the branch
            // and reuses currentRadii.
            if (lastChildCount != childCount || lastIndex != index ) {
                lastChildCount = childCount;
                lastIndex = index;
                // A lone child is rounded on all four corners. A view that is not a child has
                // index -1 and gets middleRadii whenever there is more than one child.
                if (childCount == 1) {
                    currentRadii = allRadii;
                } else if (index == 0) {
                    currentRadii = getOrientation()==HORIZONTAL?leftRadii:topRadii;
                } else if (index == childCount - 1) {
                    currentRadii = getOrientation()==HORIZONTAL?rightRadii:bottomRadii;
                } else {
                    currentRadii = middleRadii;
                }
            }
            return currentRadii;
        }
    }
}

// Stand-in for XUI (com.xuexiang.xui): a star rating (android RatingBar, 5 stars, whole steps).
// setScrollable(false) makes it display only.
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

public class RatingBar extends AppCompatRatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setStepSize(1f);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStepSize(1f);
    }

    /** False stops touches from changing the rating. */
    public void setScrollable(boolean scrollable) {
        setIsIndicator(!scrollable);
    }
}

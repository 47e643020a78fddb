package com.garrario.module_base.util;

import android.app.Activity;
import android.view.View;

import com.garrario.module_base.R;
import com.garrario.module_base.view.widget.MultipleStatusView;

public class EmptyViewUtil {
    /**
     * Uses the view with id status_view. Nothing happens if it is missing or is not a
     * MultipleStatusView.
     */
    public static void initEmptyView(Activity mActivity,int resouceID){
        View tv_details_empty = mActivity.findViewById(R.id.status_view);
        if (tv_details_empty != null && tv_details_empty instanceof MultipleStatusView) {
            ((MultipleStatusView) tv_details_empty).setEmptyViewResId(resouceID);
        }
    }

    public static void initEmptyView(View emptyView,int resouceID){
        if (emptyView != null && emptyView instanceof MultipleStatusView) {
            ((MultipleStatusView) emptyView).setEmptyViewResId(resouceID);
        }
    }

    public static void initEmptyView(View emptyView, View view) {
        if (emptyView != null && emptyView instanceof MultipleStatusView) {
            ((MultipleStatusView) emptyView).setEmptyView(view);
        }
    }
}

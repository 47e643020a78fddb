package com.pribevel.yunzhiniao.third.location.ui.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View of the location screens: the list of places near the point, if the screen has one.
 */
public interface IMyLocationAtView {
    RecyclerView getRvPOI();
}

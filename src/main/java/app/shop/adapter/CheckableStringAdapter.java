package app.shop.adapter;

import android.util.SparseBooleanArray;

public class CheckableStringAdapter extends a.s0.a.e.c.a_2<String> {
    /**
     * Maps adapter position to checked state. Positions never set read as false.
     */
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();
}

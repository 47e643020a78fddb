/*
 * Lays out search history strings as wrapped rows of chip-like TextViews inside a vertical
 * LinearLayout, showing at most four rows. setData measures each string with a Paint at the chips'
 * text size and marks the ones too wide to share a row. It then packs the strings greedily into
 * rows, kept in a SparseArray keyed by row number, and rebuilds the child views from those rows.
 * Each chip gets a SearchRecordClickListener holding this view, the row array and the chip's row
 * and column.
 */
package com.garrario.module_shop.widget;

import com.garrario.module_publish.widget.dragtoplayout.Logger;
import app.ui.widget.DisplayUtils;
import app.shop.search.OnRecordClickListener;
import app.shop.search.SearchRecordClickListener;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevel.yunzhiniao.R;

import java.util.ArrayList;
import java.util.List;

// 这是一个自动换行的ViewGroup
public class SearchRecordsView extends LinearLayout {

    public final Context context;
    public final int verticalPadding;
    /**
     * This 15dp value is used as each chip's left and right padding and as the left margin after
     * the first chip, so a chip costs three of these beyond its text width.
     */
    public final int horizontalPadding;

    /**
     * This pixel size is used only for measuring. The chips are set to 14sp, so the measured width
     * matches the drawn width.
     */
    public final int textSize;

    // 记录数据中超长项的位置
    public final List<Integer> overlongItemIndices = new ArrayList<>();

    /**
     * Only stored here; setData never reads it.
     */
    public OnRecordClickListener itemClickListener;

    public SearchRecordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        verticalPadding = DisplayUtils.dpToPx(8);
        // 横向总padding
        // 左右15
        horizontalPadding = DisplayUtils.dpToPx(15);
        textSize = DisplayUtils.spToPx(14);
        setOrientation(VERTICAL);
    }

    /**
     * 要求数据的每一项都长度适中，不要太长，否则放不下，将会直接遗漏。
     *
     * @param records 可能跳跃记录数，直接放入list循环。
     */
    public void setData(List<String> records) {
        // A row may hold text plus 3 × horizontalPadding per chip, up to the screen width minus 3
        // × horizontalPadding. Example: a 1080px screen at density 3 gives horizontalPadding 45
        // and a limit of 945.
        int itemLenLimit = DisplayUtils.getDisplayMetrics2().widthPixels - horizontalPadding * 3;

        Logger.e("item len limit " + itemLenLimit);
        // 从data中选出的真正要添加的数据。
        List<String> filtedData = new ArrayList<>();

        // 设置现在的line长度，方便合理时候终止添加，防止遗漏。
        float lineViewWidth = 0;
        for (int i = 0; i < records.size(); ++i) {
            String s = records.get(i);
            Paint p = new Paint();
            p.setTextSize(textSize);


            float measureText = p.measureText(s);
            // An item is overlong when it cannot fit even alone; with limit 945 that means text at
            // least 810px wide. Such items later get a row to themselves.
            if (measureText + horizontalPadding * 3 >= itemLenLimit) {
                overlongItemIndices.add(i);
                Logger.e("发现超长数据 " + i);
            }
            // Every record is kept, so indices in overlongItemIndices match positions in
            // filtedData.
            filtedData.add(s);
        }
        SparseArray<List<String>> bigArray = new SparseArray<>();
        // 表示这条数据要不要在循环后被添加
        boolean lineAdd = false;
        // lineIndex is the row being filled and itemIndex counts its items. lineAdd is true only
        // right after a row has been stored with nothing added since.
        int lineIndex = 0, itemIndex = 0;
        List<String> lineList = new ArrayList<>();
        boolean loseContent = false;
        for (int i = 0; i < filtedData.size(); i++) {
            String item = filtedData.get(i);
            Paint p = new Paint();
            p.setTextSize(textSize);

            // Running width of the current row including this item. It is reset to 0 each time a
            // row is stored.
            lineViewWidth = p.measureText(item) + lineViewWidth + horizontalPadding * 3;

            Logger.e("lineView Width "+ lineViewWidth);
            Logger.e("screen width " + DisplayUtils.getDisplayMetrics2().widthPixels);

            // Example with limit 945 and text widths 300, 300, 200: the totals 435 and 870 fit,
            // but the third item reaches 1205, so row 0 is stored with two items and the third
            // item is retried.
            boolean flag = lineViewWidth < itemLenLimit;

            if (flag) {
                lineList.add(filtedData.get(i));
                itemIndex++;
                Logger.e("为行 " + lineIndex + " 添加数据 " + filtedData.get(i));
                lineAdd = false;
            }
            else {
                Logger.e("lineAdd " + lineAdd);
                // An ordinary item that overflows a non-empty row, or an overlong item that is not
                // first, sets loseContent. After the row is stored, that item is tried again on
                // the new row.
                if (!lineAdd || itemIndex == 0) {
                    Logger.e("还未添加，行数就超限了");
                    // 行未添加，就超长了
                    if (overlongItemIndices.contains(i)) {
                        Logger.e("为超长行");
                        // 超长,而且它是第一项，那就得加进去了,
                        if (itemIndex == 0) {
                            lineList.add(filtedData.get(i));
                        } else {
                            Logger.e("标记遗漏项");

                            // 可能遗漏的数据
                            loseContent = true;
                        }
                    } else {
                        Logger.e("不是超长行");

                        // 未添加，整体没超长，但是此项添加后就超长了，通知回滚一位。
                        loseContent = true;
                    }
                }
                // 已经放满了。
                // 这一项也就放不进去第一项之后了 进到存储空间
                Logger.e("添加一行 " + lineIndex);
                bigArray.put(lineIndex, lineList);
                // Keys run 0, 1, 2… with no gaps, which the later get(i) loops rely on.
                lineIndex++;
                Logger.e("此行item数为 " + itemIndex);
                // 一行存满了，新开一行
                lineList = new ArrayList<>();
                lineViewWidth = 0;
                itemIndex = 0;

                lineAdd = true;
            }
            if (loseContent) {
                Logger.e("遗漏项回滚");
                // Stepping i back makes the loop re-read the same item against the new empty row.
                // Resetting lineAdd lets the final check store that row if it ends the list.
                i--;
                loseContent = false;
                lineAdd = false;
            }
        }
        // 尾数据没有进去
        if (!lineAdd) {
            Logger.e("添加一行 " + lineIndex);
            bigArray.put(lineIndex, lineList);
            Logger.e("此行item数为 " + itemIndex);
        }
        Logger.e("big Array size " + bigArray.size());
        for (int i = 0; i < bigArray.size(); i++) {
            Logger.e("line list size " + bigArray.get(i).size());
        }
        // Cleared so that indices from this call do not carry into the next one.
        overlongItemIndices.clear();
        removeAllViews();
        LinearLayout.LayoutParams firstParams;
        LinearLayout.LayoutParams params;
        // The first chip in a row has no left margin, and every chip gets a 15dp top margin.
        firstParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        firstParams.topMargin = horizontalPadding;
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = horizontalPadding;
        params.topMargin = horizontalPadding;

        int line1;
        // Rows past the fourth are built in bigArray but never shown.
        if (bigArray.size() > 4) {
            line1 = 4;
        } else {
            line1 = bigArray.size();
        }
        for (int i = 0; i < line1; i++) {
            LinearLayout lineLayout = new LinearLayout(context);
            lineLayout.setOrientation(HORIZONTAL);
            for (int j = 0; j < bigArray.get(i).size(); j++) {
                TextView view = new TextView(context);
                view.setOnClickListener(new SearchRecordClickListener(this, bigArray, i, j));
                // One line with an end ellipsis, so an overlong item in its own row is cut short
                // instead of wrapping.
                view.setMaxLines(1);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                view.setBackgroundResource(R.drawable.shop_shape_fff7f7f7_13);
                view.setText(bigArray.get(i).get(j));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setTextColor(context.getResources().getColor(cn.rongcloud.im.R.color.color_text_666666));
                lineLayout.addView(view, j != 0 ? params : firstParams);
            }
            addView(lineLayout);
        }
    }


    public void setOnItemClick(OnRecordClickListener l) {
        itemClickListener = l;
    }

}

/*
 * Draws the side index letters over a FastScrollRecyclerView after its rows are drawn. On every
 * frame it reads the bar geometry, the letter list and the touch state from that view's public
 * fields. Each letter i sits on a baseline (i + 1) item heights below sideBarTop plus the top
 * padding, centred on sideBarLeft. While the bar is touched, the letter matching currentLetter is
 * drawn with alpha 100, and every other letter is drawn in the full colour.
 */
package app.city.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.garrario.module_shop.view.sortrecyclerview.FastScrollRecyclerView;

/**
 * 右侧索引尺
 */
public class SideBarDecoration extends RecyclerView.ItemDecoration {

   public Context context;

   public SideBarDecoration(Context context) {
       this.context = context;
   }

   @Override public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
       super.onDrawOver(canvas, parent, state);

       // 侧边栏索引尺
       FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView) parent;
       float sideBarWidth = fastScrollRecyclerView.sideBarWidth;
       float sideBarLeft = fastScrollRecyclerView.sideBarLeft;
       float itemHeight = fastScrollRecyclerView.itemHeight;
       float sideBarTop = fastScrollRecyclerView.sideBarTop;
       String[] sectionLetters = fastScrollRecyclerView.sectionLetters;
       String currentLetter = fastScrollRecyclerView.currentLetter;
       boolean sideTouched = fastScrollRecyclerView.sideTouched;
       // 拖动时大写字母的画笔
       if (!TextUtils.isEmpty(currentLetter) & sideTouched) {
           Paint paint = new Paint();
           paint.setColor(Color.BLACK);
           paint.setAlpha(100);
           float textSize = context.getResources().getDimension(R.dimen.d50);
           Paint p = new Paint();
           p.setColor(Color.WHITE);
           p.setTextSize(textSize);
           p.setAntiAlias(true);
           p.setFakeBoldText(true);
           p.setStyle(Paint.Style.FILL);
           int x = (canvas.getWidth() - (int) textSize) / 2;
           int y = canvas.getHeight() / 2;
           p.descent();
           p.ascent();
       }
       // A single Paint is reused for every letter, so each branch must set the colour and text
       // size again before drawing.
       Paint idxPaint = new Paint();
       idxPaint.setAntiAlias(true);
       idxPaint.setStyle(Paint.Style.FILL);
       for (int i = 0; i < sectionLetters.length; i++) {
           // The match ignores case and is tried only when currentLetter is non-null and non-empty
           // and the bar is being touched.
           if (currentLetter != null & sideTouched && !currentLetter.equals("")
                   && sectionLetters[i].toUpperCase().equals(currentLetter.toUpperCase())) {
               idxPaint.setColor(context.getResources().getColor(R.color.color_007AFF));
               idxPaint.setAlpha(100);
               idxPaint.setFakeBoldText(true);
               idxPaint.setTextSize(sideBarWidth / 2);
               // Subtracting half the measured width centres the letter on sideBarLeft, e.g. with
               // itemHeight 40 and sideBarTop 100, index 2 has its baseline at top padding + 220.
               canvas.drawText(sectionLetters[i].toUpperCase(), sideBarLeft - idxPaint.measureText(sectionLetters[i].toUpperCase()) / 2,
                       sideBarTop + parent.getPaddingTop() + (i + 1) * itemHeight, idxPaint);
               idxPaint.setTextSize(sideBarWidth);
               canvas.drawText("", sideBarLeft - idxPaint.getTextSize() / 3, parent.getPaddingTop() + sideBarTop + (i + 1) * itemHeight + itemHeight / 3, idxPaint);
           } else {
               // setColor also sets alpha from the colour value, which undoes the setAlpha(100)
               // left by a highlighted letter earlier in the loop.
               idxPaint.setColor(context.getResources().getColor(R.color.color_007AFF));
               idxPaint.setFakeBoldText(true);
               idxPaint.setTextSize(sideBarWidth / 2);
               canvas.drawText(sectionLetters[i].toUpperCase(), sideBarLeft - idxPaint.measureText(sectionLetters[i].toUpperCase()) / 2,
                       parent.getPaddingTop() + sideBarTop + (i + 1) * itemHeight, idxPaint);
           }
       }
    }

}

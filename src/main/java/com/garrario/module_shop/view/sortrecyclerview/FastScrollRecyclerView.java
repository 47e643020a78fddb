/*
 * A RecyclerView with a letter index strip along its right edge. On the first draw it reads the
 * section letters from the adapter, which must implement IndexedSections, and works out a column
 * of 25dp rows centred vertically. After setEnableSide(true), a press or drag inside that strip
 * picks a letter by row, shows it in the optional indicator TextView and scrolls the list to the
 * adapter position mapped to that letter. The sideTouched flag keeps a drag with the strip after
 * the finger leaves it, and a handler clears the flag 100 ms after release.
 */
package com.garrario.module_shop.view.sortrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.index.IndexedSections;

import java.util.ArrayList;
import java.util.Set;

public class FastScrollRecyclerView extends RecyclerView {
    public TextView indicatorView;
    /**
     * Letters come in the iteration order of the adapter's map key set, and row i of the strip
     * maps to sectionLetters[i].
     */
    public String[] sectionLetters;
    public float sideBarTop;
    /**
     * Holds the horizontal centre of the strip. The hit test starts one full strip width left of
     * it, so touches count from 1.5 strip widths inside the right padding edge.
     */
    public float sideBarLeft;
    public float sideBarWidth;
    public float itemHeight;
    public Context context;
    public String currentLetter;
    public boolean sideEnabled;
    public boolean initialized=false;
    /**
     * True from a press inside the strip until the reset handler runs after release. While it is
     * true, moves are handled here even outside the strip.
     */
    public boolean sideTouched=false;
    public Handler hideHandler;

    public FastScrollRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas c) {
        // Geometry is computed only once, on the first draw, when the view's size and adapter are
        // available, and touch handling reads these fields. Example: density 2 gives 50px rows, so
        // with height 1920 and 26 letters the column is 1300px tall and sideBarTop = (1920-1300)/2
        // = 310.
        if(!initialized) {
            Set<String> letterSets = ((IndexedSections)this.getAdapter()).getLetterPositions().keySet();
            ArrayList<String> letters = new ArrayList<String>(letterSets);
            sectionLetters = new String[letters.size()];
            int i=0;
            for(String letter : letters) {
                sectionLetters[i++]=letter;
            }

            sideBarWidth = context.getResources().getDisplayMetrics().density*25;
            itemHeight = context.getResources().getDisplayMetrics().density*25;
            // Example: width 1080 with no right padding gives sideBarLeft = 1080 - 25 = 1055.
            sideBarLeft = (float)this.getWidth()-(float)(sideBarWidth*0.5)-this.getPaddingRight();
            sideBarTop = (this.getHeight()-(itemHeight*sectionLetters.length))/2;
            initialized=true;

        }
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the strip disabled, every event goes to RecyclerView's own scrolling.
        if(!sideEnabled) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A touch counts as in the strip when x is at least sideBarLeft - sideBarWidth
                // (1005 in the example above) and y lies within the letter column.
                if(x<(sideBarLeft-sideBarWidth) || y<sideBarTop || y>(sideBarTop+itemHeight*sectionLetters.length)) {
                    // We are not on the sidebar, deal with the event as usual.
                    return super.onTouchEvent(event);
                }

                // Picks the row from y: with sideBarTop 310 and 50px rows, y = 420 gives
                // floor(110/50) = 2. The clamps cover y exactly on the column's bottom edge, which
                // would give index length.
                int sectionIndex = (int) Math.floor((y-sideBarTop)/itemHeight);

                if (sectionIndex < 0) sectionIndex=0;
                if (sectionIndex >= sectionLetters.length) sectionIndex = sectionLetters.length-1;
                currentLetter = sectionLetters[sectionIndex];
                if (indicatorView != null) {
                    indicatorView.setText(currentLetter);
                    indicatorView.setVisibility(View.VISIBLE);
                }
                sideTouched=true;
                // The letter is looked up upper-cased, and a letter with no entry scrolls to
                // position 0. Offset 0 puts the section's first item at the top, and the cast
                // needs a LinearLayoutManager.
                final int position = ((IndexedSections)this.getAdapter()).getLetterPositions().containsKey(currentLetter.toUpperCase())?
                        ((IndexedSections)this.getAdapter()).getLetterPositions().get(currentLetter.toUpperCase()) : 0;
                ((LinearLayoutManager) this.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                invalidate();
                // Returning true claims the gesture, so the following moves and the release come
                // back here.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once a press starts in the strip, drags beyond it keep choosing letters; rows
                // above or below the column clamp to the first or last letter.
                if(!sideTouched && (x<(sideBarLeft-sideBarWidth) || y<sideBarTop || y>(sideBarTop+itemHeight*sectionLetters.length))) {
                    // We are not on the sidebar, deal with the event as usual.
                    return super.onTouchEvent(event);
                }
                int sectionIndex = (int) Math.floor((y-sideBarTop)/itemHeight);
                if (sectionIndex < 0) sectionIndex=0;
                if (sectionIndex >= sectionLetters.length) sectionIndex = sectionLetters.length-1;
                currentLetter = sectionLetters[sectionIndex];
                if (indicatorView != null) {
                    indicatorView.setText(currentLetter);
                    indicatorView.setVisibility(View.VISIBLE);
                }
                sideTouched=true;
                // Moves use scrollToPosition, which only brings the item into view instead of
                // aligning it to the top.
                scrollToPosition(((IndexedSections)this.getAdapter()).getLetterPositions().containsKey(currentLetter.toUpperCase())?
                        ((IndexedSections)this.getAdapter()).getLetterPositions().get(currentLetter.toUpperCase()) : 0);
                invalidate();
            } break;
            case MotionEvent.ACTION_UP: {
                // Only the indicator is hidden right away; sideTouched is cleared 100 ms later
                // through the handler.
                hideHandler = new TouchResetHandler();
                hideHandler.sendEmptyMessageDelayed(0, 100);
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.INVISIBLE);
                }
                // A release outside the strip is still passed to RecyclerView so its own gesture
                // can finish.
                if(x<(sideBarLeft-sideBarWidth) || y<sideBarTop || y>(sideBarTop+itemHeight*sectionLetters.length)) {
                    // We are not on the sidebar, deal with the event as usual.
                    return super.onTouchEvent(event);
                }
            } break;
        }
        // While the strip is enabled, releases inside it, handled moves and any other action are
        // consumed here.
        return true;
    }

    /**
     * Runs on the looper of the thread that created it, which is the one handling touches. It ends
     * the strip drag and redraws.
     */
    public class TouchResetHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sideTouched = false;
            invalidate();
        }
    }

    public void setEnableSide(boolean enabled) {
        this.sideEnabled = enabled;
    }

    public void setTextView(TextView indicatorView) {
        this.indicatorView = indicatorView;
    }
}

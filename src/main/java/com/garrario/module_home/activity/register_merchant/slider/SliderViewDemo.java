/*
 * Row view for the sliding list. It inflates a merge layout into a horizontal LinearLayout and
 * reveals a menu by scrolling its own content left. During drags scrollX is kept between 0 and
 * menuWidth, and onTouchEvent moves the view directly. animateScrollTo runs a 200 ms Scroller
 * animation, which computeScroll advances frame by frame.
 */
package com.garrario.module_home.activity.register_merchant.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.pribevel.yunzhiniao.R;

public class SliderViewDemo extends LinearLayout {
    /**
     * Given in dp and converted to pixels once in initView; at a density of 2.0, 78 becomes 156.
     */
    public int menuWidth = 78;
    public LinearLayout contentView;
    public Context context;
    public Scroller scroller;
    /**
     * Set by animateScrollTo from the direction of its last animation, not from the current scroll
     * position.
     */
    public boolean open;

    public SliderViewDemo(Context context) {
        super(context);
        initView();
    }

    public SliderViewDemo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        this.context = getContext();
        menuWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, menuWidth, getResources().getDisplayMetrics()));
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(this.context, R.layout.slide_view_merge, this);
        contentView = (LinearLayout)findViewById(R.id.view_content);
        scroller = new Scroller(this.context);
    }

    public void close() {
        if(getScrollX() == 0){
            return;
        }
        animateScrollTo(0);
    }

    //打开或者关闭Item标签根据 当前scrollX 和 要设置的X
    public void animateScrollTo(int mXX){
        int scrollX = getScrollX();
        int deltaX = mXX - scrollX;
        // A move to the right or no move at all (deltaX >= 0) marks the row open; closing from 150
        // to 0 gives deltaX -150 and marks it closed.
        open = deltaX >= 0;
        Log.e("SliderListView","deltaX="+deltaX+",scrollX="+scrollX);
        scroller.startScroll(scrollX, 0, deltaX, 0, 200);//起始X Y  滑动距离 滚动时间
        invalidate();//刷新被修饰的View
    }

    @Override
    public void computeScroll() {
        if(scroller.computeScrollOffset()){//maybe运行过程中返回TRUE ，运行完成返回false
            // Each frame applies the Scroller's current position and requests another pass until
            // computeScrollOffset returns false.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public float downX;
    public float downY;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (contentView.getVisibility()==VISIBLE){
                    close();//本身打开的则关闭，其他则直接关掉才对
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float mx= ev.getX();
                float my= ev.getY();
                float dealX = mx - downX;
                float deaY = my - downY;
                // The reference point moves to the current point, so each move uses only the
                // distance since the previous event.
                downX = mx;
                downY = my;
                // Moves whose horizontal part is less than twice the vertical part are skipped;
                // for example dx 10 with dy 6 does not slide the row.
                if(Math.abs(dealX) < Math.abs(deaY) * 2){//根据向左滑动的角度判定是否需要侧滑
                    break;
                }
                float newScrollX = getScrollX() - dealX;//随着手势滑动xview滑动多少 每次滑动都就新的位置距离=当前距离 - 此刻滑动的距离
                // Clamped to 0..menuWidth: with scrollX 40, a left drag of 30 (dealX -30) gives
                // 70, and a right drag past 0 stops at 0.
                if (newScrollX < 0) {
                    newScrollX = 0;
                } else if (newScrollX > menuWidth) {
                    newScrollX = menuWidth;
                }
                scrollTo((int) newScrollX, 0);//getScrollX() + newScrollX表示相对于左侧已经划过的距离 再划过距离 这里摇晃长度为按钮宽度
                if(newScrollX > menuWidth){
                    return true;
                }
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

}

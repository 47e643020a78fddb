/*
 * ListView whose rows are SliderViewDemo items that can be swiped left to reveal a menu.
 * onTouchEvent records where a press lands and hands clearly horizontal drags on a row to that
 * row's SliderViewDemo. On release it snaps the row fully open or shut. itemViewContent remembers
 * the last row that received events, so that row can be closed when another row is pressed or when
 * any move starts while it is open.
 */
package com.garrario.module_home.activity.register_merchant.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class SilderListViewDemo extends ListView {
    public SliderViewDemo itemViewContent;
    public int touchX;
    public int touchY;
    /**
     * Starts at -1 so the first press always counts as a new row.
     */
    public int pressedPosition = -1;
    public int currentPosition;

    public SilderListViewDemo(Context context) {
        super(context);
    }

    public SilderListViewDemo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    //在侧滑ListView没有关闭时，不响应List的滚动，防止滑动删除同时ListView也在滚动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = x;
                touchY = y;

                // Adapter position of the row under the finger, or INVALID_POSITION if there is
                // none.
                currentPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                Log.e("SliderListView", "currentPositon="+currentPosition+",mPosition="+pressedPosition+",mx="+touchX+",my="+touchY);

                // Pressing a different row closes the remembered item, while pressing the same row
                // leaves it as it is.
                if (pressedPosition != currentPosition) {//判断是否在自己滑动
                    pressedPosition = currentPosition;
                    if(itemViewContent != null){//点击不在自己则关闭上一个
                        itemViewContent.close();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float detex = Math.abs(x - touchX);//x坐标的距离差
                Log.e("SliderListView11","itemViewContent.isOpen"+(itemViewContent != null ? itemViewContent.open : "")+",getChildCount="+getAdapter().getCount()+",currentPositon="+currentPosition+",mPosition="+pressedPosition+",mx="+touchX+",my="+touchY);
                if(itemViewContent != null && itemViewContent.open){//item展开去响应点击事件
                    itemViewContent.close();
                    return true;
                }
                //detx 和 dety 差值来判断是否满足侧滑
                int detY = Math.abs(y - touchY);
                Log.e("SliderListView22",",detex="+detex+",y="+y+",mY="+touchY);
                // A hand-off needs a real row other than the first and last adapter positions,
                // under 30 px of vertical drift and over 20 px of horizontal travel since the
                // press; for example dx 25 with dy 10 qualifies, but dx 25 with dy 40 does not.
                if(currentPosition != INVALID_POSITION && currentPosition != 0 && currentPosition != getAdapter().getCount()-1 && detY < 30 && detex > 20){
                    int firstVisiblePosition = this.getFirstVisiblePosition();//获取可见区域第一个的索引,以便减去可见区域相对应的索引
                    // getChildAt takes an index among the visible children, so the first visible
                    // position is subtracted: row 7 with row 5 at the top is child 2.
                    itemViewContent = (SliderViewDemo) getChildAt(currentPosition - firstVisiblePosition);
                    itemViewContent.onTouchEvent(ev);
                    // Consuming the move keeps the list from scrolling while the row slides.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(itemViewContent != null){
                    int scrollX = itemViewContent.getScrollX();
                    if(scrollX == 0){//没移动
                        break;
                    }
                    //判断当前滚动距离和删除按钮宽度对比判断展开 还是 收起不展示
                    if(scrollX > itemViewContent.menuWidth/2){
                        itemViewContent.animateScrollTo(itemViewContent.menuWidth);//已经看不见的距离告诉他那要完全展开
                    }else{
                        itemViewContent.close();
                    }
                }
                break;
            default:
                break;
        }
        // Events not consumed above still reach ListView's own handling, including scrolling and
        // item clicks.
        return super.onTouchEvent(ev);
    }

    public int getmX() {
        return touchX;
    }

    public void setmX(int mX) {
        this.touchX = mX;
    }

    public int getmY() {
        return touchY;
    }

    public void setmY(int mY) {
        this.touchY = mY;
    }

    public SliderViewDemo getItemViewContent() {
        return itemViewContent;
    }

    public void setItemViewContent(SliderViewDemo itemViewContent) {
        this.itemViewContent = itemViewContent;
    }
}

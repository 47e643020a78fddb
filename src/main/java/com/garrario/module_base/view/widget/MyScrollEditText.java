/*
 * An EditText that shares vertical drags with its parent and caps its text at 500 characters.
 * While the text has not scrolled to an end, onTouchEvent asks the parent not to intercept.
 * onScrollChanged hands the gesture back at the top or at maxScroll, which onMeasure computes. A
 * drag over 20 pixels that scrolls no text also releases it. dispatchTouchEvent resets this state
 * on each ACTION_DOWN, and an optional InputWatcher is parked while the view is detached and
 * restored on attach.
 */
package com.garrario.module_base.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyScrollEditText extends AppCompatEditText {

    /**
     * Vertical scroll offset at which the last line shows; zero or negative when the text fits.
     */
    public int maxScroll;
    /**
     * mayRequest turns true once the text reaches an end in this gesture, after which onTouchEvent
     * stops claiming touches; needScroll turns true on any text scroll.
     */
    public boolean mayRequest = false, needScroll;

    public MyScrollEditText(Context context) {
        super(context);
        // textWatcher is a field initializer, so it is already set when the constructor body runs
        // after super().
        addTextChangedListener(textWatcher);
    }

    public MyScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    public MyScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(textWatcher);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //按下
        int action = event.getAction();
        //每次在按下时重置状态
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset per gesture so an earlier end-of-scroll or drag start does not carry over.
            mayRequest = false;
            needScroll = false;
            downY = 0;
        }
        return super.dispatchTouchEvent(event);
    }

    //移除文字监听并释放回调
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(textWatcher);
        detachedInputWatcher = inputWatcher;
        inputWatcher = null;
    }

    private InputWatcher detachedInputWatcher;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the watcher from being added twice, since the constructor already
        // added it.
        removeTextChangedListener(textWatcher);
        addTextChangedListener(textWatcher);
        // A watcher set while detached takes precedence over the parked one.
        if (inputWatcher == null) {
            inputWatcher = detachedInputWatcher;
        }
        detachedInputWatcher = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure builds the layout read below; e.g. layout height 800, padding 20 + 20
        // and view height 300 give maxScroll 540.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //最大滑动距离
        maxScroll = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //滑到第一行或最后一行时，通知外部ScrollView开始事件拦截
        needScroll = true;
        // At the top (0) or bottom (maxScroll) the parent may take over, and mayRequest keeps
        // onTouchEvent from reclaiming the gesture until the next ACTION_DOWN.
        if (t == maxScroll || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            mayRequest = true;
        }
    }

    /**
     * 使ScrollView与内部EditView不滑动冲突
     */
    public float downY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        //没有到第一行或最后一行时禁止父View拦截
        if (!mayRequest) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        //MOVE时显示可以拦截，让ScrollView滑起来
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Zero marks downY as unset, so the first MOVE after a DOWN records the start point.
            if (downY == 0){
                downY = event.getRawY();
            }
            // A drag of more than 20 pixels that has not scrolled the text returns the gesture to
            // the parent.
            if (Math.abs(downY - event.getRawY()) > 20 && !needScroll){
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return result;
    }

    public InputWatcher inputWatcher;
    public CharSequence currentText;
    public final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int start = getSelectionStart();
            int end = getSelectionEnd();
            // Trims to 500 characters. With 510 characters and the cursor at 300, excess is 10, so
            // characters 290 to 300 are deleted. With the cursor at 5, the tail past 500 goes
            // instead.
            if (currentText.length() > 500) {
                if (inputWatcher != null)
                    inputWatcher.onLimitExceeded();
                int excess = s.length() - 500;
                if (end >= excess) {
                    s.delete(end - excess, end);
                } else {
                    s.delete(500, s.length());
                }
                // The delete and setText notify this watcher again, and with 500 characters those
                // nested calls take the else branch; the cursor then moves to the end.
                setText(s);
                setSelection(s.length());
            } else {
                if (inputWatcher != null)
                    inputWatcher.onInputChanged(s.toString());
            }
        }
    };

    public void setInputWatcher(InputWatcher inputWatcher) {
        this.inputWatcher = inputWatcher;
    }

    /**
     * onLimitExceeded fires before trimming; onInputChanged gets the full text when within the
     * limit.
     */
    public interface InputWatcher {
        void onLimitExceeded();

        void onInputChanged(String inputText);
    }
}

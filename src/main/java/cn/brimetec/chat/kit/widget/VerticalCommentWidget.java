/*
 * Shows a list of comments as stacked text rows in a LinearLayout, rebuilding the children each
 * time a CommentBean list is supplied. addComments and addCommentsWithMore store the list and
 * clear the children. They then fill each index with a pooled TextView or a newly built one, and
 * the stored list decides each row's bottom margin. Children removed from the layout reach the
 * pool through the hierarchy listener set in init, so later rebuilds can reuse them. A tap reports
 * a reply, and a long press opens a reply/delete menu; both report the row index and its bean to
 * OnReplyClickListener.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.brimetec.chat.kit.moment.bean.CommentBean;
import cn.brimetec.chat.kit.moment.pojo.TranslationState;
import cn.brimetec.chat.kit.span.TextMovementMethod;
import cn.brimetec.chat.kit.third.utils.OnItemClickPopupMenuListener;
import cn.brimetec.chat.kit.third.utils.SimpleWeakObjectPool;
import cn.brimetec.chat.kit.third.utils.SpanUtils;
import cn.wildfirechat.chat.R;

import com.garrario.module_base.view.dialog.BottomItemListDialog;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 可展开的 竖直评论列表
 */
public class VerticalCommentWidget extends LinearLayout implements ViewGroup.OnHierarchyChangeListener, OnItemClickPopupMenuListener {


    /**
     * Receives reply and delete events from rows; while null, taps and menu choices do nothing.
     */
    private OnReplyClickListener onReplyClickListener;
    /**
     * Filled by onChildViewRemoved and drained by COMMENT_TEXT_POOL.get() when rows are rebuilt.
     */
    private SimpleWeakObjectPool<View> COMMENT_TEXT_POOL;
    /**
     * Gap below every row except the last, 3dp converted to pixels in init.
     */
    private int mCommentVerticalSpace;
    /**
     * The list from the latest addComments or addCommentsWithMore call. Click handlers and margins
     * read it by row index, so it must be stored before any rows are built.
     */
    private List<CommentBean> mCommentPojos;

    public VerticalCommentWidget(Context context) {
        super(context);
        init();
    }

    public VerticalCommentWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalCommentWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * A null list keeps the current rows but still replaces the stored list. The InLayout add and
     * remove calls skip requesting layout, so one requestLayout follows the loop.
     */
    public void addComments(List<CommentBean> commentBeans, boolean isTranslationEnable) {
        mCommentPojos = commentBeans;
        if (commentBeans != null) {
            int childIndex = 0;
            final int oldChildCount = getChildCount();

            int newChildCount = commentBeans.size();
            // Clearing first passes each old child through onChildViewRemoved into the pool, where
            // the get below can return it.
            removeAllViewsInLayout();
            for (View oldView, newView; childIndex < newChildCount; childIndex++) {
                boolean viewValid = childIndex < oldChildCount;
                oldView = viewValid ? getChildAt(childIndex) : null;
                SpannableStringBuilder spannableText = commentBeans.get(childIndex).getCommentContentSpan();
                TranslationState translationState = TranslationState.START;
                //若当前下标无View 则插入新View
                if (oldView == null) {
                    // With no child at this index, a pooled view is tried first, and a fresh
                    // TextView is built only when the pool returns null.
                    newView = COMMENT_TEXT_POOL.get();
                    if (newView == null) {
                        // The final true suppresses a layout request for each row; the single
                        // requestLayout after the loop covers them all.
                        addViewInLayout(
                                makeCommentItemView(spannableText, childIndex, translationState, isTranslationEnable),
                                childIndex,
                                generateMarginLayoutParams(childIndex),
                                true);
                    } else {
                        addCommentItemView(newView, spannableText, childIndex, translationState, isTranslationEnable);
                    }
                } else {//更新旧View
                    updateCommentData(oldView, spannableText, childIndex, translationState, isTranslationEnable);
                }
            }
            requestLayout();
        }
    }

    /**
     * 用于显示  更多评论
     */
    public void addCommentsWithMore(List<CommentBean> commentBeans, boolean isTranslationEnable) {
        // Same rebuild as addComments, except the last bean's text is never shown. With four
        // beans, indices 0 to 2 show their comments and index 3 shows the more-comments span.
        // Tapping that row still passes the fourth bean to onReplyItemClick.
        mCommentPojos = commentBeans;
        if (commentBeans != null) {
            int childIndex = 0;
            final int oldChildCount = getChildCount();

            int newChildCount = commentBeans.size();
            removeAllViewsInLayout();
            for (View oldView, newView; childIndex < newChildCount; childIndex++) {
                boolean viewValid = childIndex < oldChildCount;
                oldView = viewValid ? getChildAt(childIndex) : null;
                SpannableStringBuilder spannableText;
                if (childIndex == newChildCount-1){
                    spannableText = SpanUtils.makeMoreCommentSpan(getContext());
                }else {
                    spannableText = commentBeans.get(childIndex).getCommentContentSpan();
                }

                TranslationState translationState = TranslationState.START;
                //若当前下标无View 则插入新View
                if (oldView == null) {
                    newView = COMMENT_TEXT_POOL.get();
                    if (newView == null) {
                        addViewInLayout(
                                makeCommentItemView(spannableText, childIndex, translationState, isTranslationEnable),
                                childIndex,
                                generateMarginLayoutParams(childIndex),
                                true);
                    } else {
                        addCommentItemView(newView, spannableText, childIndex, translationState, isTranslationEnable);
                    }
                } else {//更新旧View
                    updateCommentData(oldView, spannableText, childIndex, translationState, isTranslationEnable);
                }
            }

            requestLayout();
        }
    }

    /**
     * 添加 评论view
     */
    private void addCommentItemView(View newView, SpannableStringBuilder commentContentSpan, int index, TranslationState translationState, boolean isTranslationEnable) {
        // A view that is not a TextView is ignored, so no row is inserted at this index.
        if (newView instanceof TextView) {


            // All callers here pass START, so a reused view keeps its text view and gets its text
            // and listeners set for the new index.
            if (translationState == TranslationState.START) {
                ((TextView) newView).setText(commentContentSpan);
                addOnItemClickPopupMenuListener(newView, index, translationState);
            } else {
                newView = makeCommentItemView(commentContentSpan, index, translationState, isTranslationEnable);
            }
            // The margin depends on whether index is the last entry of mCommentPojos, so the
            // stored list must already be the new one.
            addViewInLayout(newView, index, generateMarginLayoutParams(index), true);


        }
    }

    /**
     * 更新 评论view
     */
    private void updateCommentData(View oldView, SpannableStringBuilder commentContentSpan, int index, TranslationState translationState, boolean isTranslationEnable) {
        // In START the old listeners are kept, and they are bound to this same index. Other states
        // insert a rebuilt row at index and then remove the old one, which passes it to the pool.
        if (oldView instanceof TextView) {

            if (translationState == TranslationState.START) {
                ((TextView) oldView).setText(commentContentSpan);
            } else {
                View view = makeCommentItemView(commentContentSpan, index, translationState, isTranslationEnable);
                addViewInLayout(view, index, generateMarginLayoutParams(index), true);
                removeViewInLayout(oldView);
            }
        }
    }

    /**
     * 创建 评论文字view
     */
    private View makeCommentItemView(SpannableStringBuilder spannableStringBuilder, int index, TranslationState translationState, boolean isTranslationEnable) {
        View contentTextView;

        // Every state, START included, produces a plain text row; a null state would throw from
        // the switch.
        switch (translationState) {
            case START:
            default:
                contentTextView = makeContentTextView(spannableStringBuilder, index);
                break;
        }

        return contentTextView;
    }

    /**
     * 侦听器
     */
    private void addOnItemClickPopupMenuListener(final View view, final int index, TranslationState translationState) {
        // A long press on the row opens the reply/delete menu for this index.
        view.setOnLongClickListener(v -> showCommentMenu(index, v));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onReplyClickListener != null){
                    // A tap always reports type 0. The bean is null when index is past the stored
                    // list, for example index 3 on a three-item list.
                    onReplyClickListener.onReplyItemClick(v ,0,index,index<mCommentPojos.size()?mCommentPojos.get(index):null);
                }
            }
        });
    }

    /**
     * 显示菜单
     */
    private boolean showCommentMenu(int index, View view) {
        new BottomItemListDialog.Builder(getContext())
                .setList(Arrays.asList("评论", "删除评论"))
                .setCancelTitle("取消")
                .setListener(new BottomItemListDialog.OnListener() {
                    @Override
                    public void onSelected(int positionactionView, String text) {
                        // Positions follow the order of the list given to setList: 0 is reply and
                        // 1 is delete.
                        if(positionactionView == 0) {
                            if(onReplyClickListener != null){
                                onReplyClickListener.onReplyItemClick(view ,0,index,mCommentPojos.get(index));
                            }
                        } else if(positionactionView == 1) {
                            if(onReplyClickListener != null){
                                onReplyClickListener.onDeleteItemClick(view ,0,index,mCommentPojos.get(index));
                            }
                        }
                    }
                })
                .show();
        // Returning true consumes the long press, so the normal click does not fire when the
        // finger lifts.
        return true;
    }

    public static void showPopupMenu(Context context, OnItemClickPopupMenuListener listener, int position, View view, TranslationState translationState) {
    }

    /**
     * 创建文本view
     */
    private TextView makeContentTextView(SpannableStringBuilder spannableStringBuilder, int index) {
        TextView contentTextView = new TextView(getContext());
        // Rows use 14sp text in black33 over a pressed-state background selector.
        contentTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black33));
        contentTextView.setBackgroundResource(R.drawable.selector_view_name_state);
        contentTextView.setTextSize(14);
        contentTextView.setText(spannableStringBuilder);
        // Installs the custom TextMovementMethod so touches on the text reach the spans in the
        // comment content.
        contentTextView.setMovementMethod(new TextMovementMethod());
        // The listeners capture index here; rows taken from the pool get new listeners in
        // addCommentItemView.
        addOnItemClickPopupMenuListener(contentTextView, index, TranslationState.START);
        return contentTextView;
    }

    /**
     * 按index  生成MarginLayoutParams
     */
    private LinearLayout.LayoutParams generateMarginLayoutParams(int index) {
        // Full width, content height. With three comments, indices 0 and 1 get a 3dp bottom margin
        // and index 2 gets none. With no stored list or a negative index, the margin stays 0.
        LinearLayout.LayoutParams marginLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mCommentPojos != null && index >= 0) {
            marginLayoutParams.bottomMargin = (index == mCommentPojos.size() - 1) ? 0 : mCommentVerticalSpace;
        }
        return marginLayoutParams;
    }

    private void init() {
        mCommentVerticalSpace = DensityUtils.dp2px(3);
        COMMENT_TEXT_POOL = new SimpleWeakObjectPool<>();
        // The widget listens to its own hierarchy, so every removed child is put into the pool.
        setOnHierarchyChangeListener(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        COMMENT_TEXT_POOL.put(child);
    }

    @Override
    public void onItemClickCollection(int index) {
        // Only shows a toast; index is not used.
        Toast.makeText(getContext(), "已收藏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickCopy(int index) {
        // Only shows a toast; nothing is copied and index is not used.
        Toast.makeText(getContext(), "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickHideTranslation(int index) {
        // Only START rows exist, so both translation actions reset the row to the comment's own
        // span. Indices past the stored list are ignored.
        if (mCommentPojos != null && index < mCommentPojos.size()) {
            updateTargetComment(index, mCommentPojos);
        }
    }

    @Override
    public void onItemClickTranslation(int index) {
        if (mCommentPojos != null && index < mCommentPojos.size()) {
            updateTargetComment(index, mCommentPojos);
        }
    }

    /**
     * Scans the children for the one at index and resets its text from comments. If index is
     * negative or at or past the child count, no row changes, but layout is still requested.
     */
    public void updateTargetComment(int index, List<CommentBean> comments) {
        int i = 0;
        final int oldChildCount = getChildCount();
        for (View oldView; i < oldChildCount; i++) {
            if (i != index) {
                continue;
            }
            oldView = getChildAt(i);
            if (oldView != null) {
                updateCommentData(oldView, comments.get(i).getCommentContentSpan(), i, TranslationState.START, true);
            }
            break;
        }
        requestLayout();

    }

    /**
     * Rows from this widget always report type 0. position is the row index, and pojo can be null
     * from a plain tap.
     */
    public interface OnReplyClickListener {
        void onReplyItemClick(View view, int type, int position,CommentBean pojo);

        void onDeleteItemClick(View view, int type, int position, CommentBean pojo);
    }
}

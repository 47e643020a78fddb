/*
 * A bottom-sheet dialog that lists strings as rows with icons and reports which row was tapped.
 * Builder loads the base_bottom_dialog layout and attaches a vertical RecyclerView backed by
 * BottomListAdapter. It also registers itself as both the row-click and the cancel-click listener.
 * Callers chain setList, setTitle, setCancelTitle and setListener. A row tap dismisses the dialog,
 * then passes the row's index and text to OnListener.
 */
package cn.brimetec.chat.kit.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.chat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.dialog.BaseDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomCallItemListDialog {

    /**
     * Binds each string to the content text and picks the row icon from resIcon by adapter
     * position.
     */
    private final static class BottomListAdapter extends BaseQuickAdapter<String, com.chad.library.adapter.base.viewholder.BaseViewHolder> {


        private BottomListAdapter() {
            super(R.layout.dailog_item_call);
        }

        public static final int[] resIcon = {R.mipmap.ic_yun_voice, R.mipmap.ic_yun_video, R.mipmap.ic_yun_call_phone};

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String item) {
            // Icons repeat every three rows: position 4 gives 4 % 3 = 1, so it gets the second
            // entry of resIcon, the same as position 1.
            holder.setImageResource(R.id.iv_tip, resIcon[holder.getAdapterPosition() % 3]);
            holder.setText(R.id.tv_content, item);
        }
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements OnItemClickListener {

        private OnListener mOnListener;
        private BottomListAdapter mAdapter;
        private final TextView mTvBottomTitle;
        private final TextView mTvBottomCancel;

        public Builder(Context context) {
            super(context);
            setContentView(com.garrario.module_me.R.layout.base_bottom_dialog);
            setAnimStyle(AnimAction.BOTTOM);
            RecyclerView recyclerView = findViewById(com.garrario.module_me.R.id.bottom_Recycler);
            mTvBottomTitle = findViewById(com.garrario.module_me.R.id.tv_bottom_title);
            mTvBottomCancel = findViewById(com.garrario.module_me.R.id.tv_bottom_cancel);
            mAdapter = new BottomListAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
            // Row taps reach onItemClick below; the cancel view is passed to setOnClickListener
            // next so its taps can reach onClick.
            mAdapter.setOnItemClickListener(this);
            setOnClickListener(com.garrario.module_me.R.id.tv_bottom_cancel);
        }

        /**
         * Dismisses for any view registered through setOnClickListener; the cancel text is the
         * only one registered here.
         */
        @Override
        public void onClick(View view) {
            dismiss();
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int index) {
            // The dialog closes before the listener runs, so the callback sees it already
            // dismissed. The index is the tapped adapter position, used to fetch the matching
            // string from the adapter's data.
            dismiss();
            if (mOnListener != null) {
                mOnListener.onSelected(index, mAdapter.getData().get(index));
            }
        }

        /**
         * Replaces the adapter's rows; list order decides each row's icon, because icons cycle by
         * position.
         */
        public Builder setList(List<String> list) {
            mAdapter.setList(list);
            return this;
        }

        /**
         * A null or empty title hides the cancel text entirely instead of showing a blank label.
         */
        public Builder setCancelTitle(String title) {
            if (!TextUtils.isEmpty(title)) {
                mTvBottomCancel.setText(title);
                mTvBottomCancel.setVisibility(View.VISIBLE);
            } else {
                mTvBottomCancel.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setTitle(String title) {
            if (!TextUtils.isEmpty(title)) {
                mTvBottomTitle.setText(title);
                mTvBottomTitle.setVisibility(View.VISIBLE);
                // The top divider is made visible only when a title is set; the else branch leaves
                // it as the layout defines it.
                findViewById(com.garrario.module_me.R.id.view_line_top).setVisibility(View.VISIBLE);
            } else {
                mTvBottomTitle.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder setListener(OnListener onListener) {
            mOnListener = onListener;
            return this;
        }
    }

    /**
     * Receives the tapped position and the string shown in that row.
     */
    public interface OnListener {
        void onSelected(int index, String data);
    }
}

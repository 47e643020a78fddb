/*
 * Bottom-sheet dialog builder that lists items in a RecyclerView through a ListItemAdapter, under
 * an optional title and with close and cancel controls. The constructor inflates the layout and
 * looks up the views. It registers this builder for the adapter's child-view clicks and sends
 * cancel and close taps to onClick. A tap on an item child dismisses the dialog, then passes the
 * position, the view's text and its tag to listener. Cancel and close only dismiss.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

/**
 * Bottom sheet list of selectable items. It implements com.chad.library.adapter.base.listener.OnItemChildClickListener so that item taps arrive in
 * h.
 */
public final class BottomListDialog2 extends CustomDialog.Builder<BottomListDialog2> implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final ListItemAdapter adapter;           //适配器
    public final TextView cancelView;               //取消
    public final TextView titleView;                //标题

    public BottomListDialog2(Context context) {
        super(context);
        setContentView2(R.layout.base_bottom_dialog_list);
        setAnimStyle(R.style.BottomAnimStyle);

        final RecyclerView recyclerView = (RecyclerView) findView(R.id.bottom_Recycler);
        cancelView = (TextView) findView(io.rong.sight.R.id.tv_cancel);
        final ImageView closeView = (ImageView) findView(R.id.iv_close);
        titleView = (TextView) findView(io.rong.imkit.R.id.tv_title);
        // Cancel starts hidden but is still bound below, so a caller that makes it visible gets a
        // button that dismisses, with no extra wiring.
        cancelView.setVisibility(View.GONE);
        adapter = new ListItemAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Only clicks on child views the adapter registers reach onItemChildClick, not clicks on
        // whole rows.
        adapter.setOnItemChildClickListener(this);
        bindClicks(io.rong.sight.R.id.tv_cancel);
        bindClicks(R.id.iv_close);
    }

    /**
     * Optional; when null, an item tap still dismisses the dialog.
     */
    public OnItemSelectListener2 listener;
    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter1, View itemView, int position) {
        // Dismissal comes before the listener call, so the dialog is already closing when the
        // selection is reported.
        dismiss2();
        if (listener != null) {
            // The clicked child must be a TextView whose tag is a String or null, or these casts
            // throw ClassCastException.
            final TextView textView = (TextView) itemView;
            listener.onItemSelected(position, textView.getText().toString(), (String) textView.getTag());
        }
    }

    @Override
    public void onClick(View v) {
        dismiss2();
    }

    /**
     * Null or empty hides the title; returns the same builder for chaining.
     */
    public BottomListDialog2 setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        return BottomListDialog2.this;
    }
}

/*
 * Builds a bottom-anchored list picker on top of CustomDialog.Builder. The constructor inflates
 * the layout, finds the views and connects a string adapter to a vertical list. Callers then fill
 * listAdapter and set titleText, cancelText and itemListener. show() copies the texts into the
 * views before the dialog is built and displayed. Tapping a row or the cancel view closes the
 * dialog, and a row tap also reports its position and string.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

/**
 *    desc   : 底部列表选择弹窗
 */
public final class BottomListDialog extends CustomDialog.Builder<BottomListDialog> implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public BottomListDialog(Context context) {
        super(context);

        // The layout has to be inflated first, because findView throws while no content view
        // exists.
        setContentView2(R.layout.base_bottom_dialog);
        setAnimStyle(R.style.BottomAnimStyle);

        RecyclerView recyclerView = findView(R.id.bottom_Recycler);

        titleView = (TextView) findView(R.id.tv_bottom_title);
        cancelView = (TextView) findView(R.id.tv_bottom_cancel);

        listAdapter = new BottomDialogAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter);
        // Item taps are delivered to onItemClick() below.
        listAdapter.setOnItemClickListener(this);

        bindClicks(R.id.tv_bottom_cancel);
    }

    public final TextView titleView;
    public final TextView cancelView;
    public final BottomDialogAdapter listAdapter;
    public OnItemSelectListener itemListener;

    public String titleText;
    public String cancelText;


    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Closes the dialog first. It then reads the string at the tapped position from the
        // adapter's current data and passes both to itemListener, if one is set.
        dismiss2();
        if (itemListener != null) {
            itemListener.onItemSelected(position, listAdapter.getData().get(position));
        }
    }

    @Override
    public void onClick(View v) {
        // Any bound click, which here is only the cancel view, just closes the dialog;
        // itemListener is not called.
        dismiss2();
    }

    @Override
    public CustomDialog show() {

        titleView.setText(titleText);
        cancelView.setText(cancelText);
        // Null or empty texts hide their views; for example, leaving titleText null makes the
        // title GONE. Changes made after show() take effect only on the next show().
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        cancelView.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);

        return super.show();
    }
}

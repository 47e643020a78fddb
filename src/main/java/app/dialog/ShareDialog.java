/*
 * Shows a bottom grid of share channels. It builds the item list, sets the grid's column count to
 * match it, and registers itself for item clicks. A tap on an item closes the dialog and then
 * hands the chosen channel to AppInitializer.share, together with the share parameters and an
 * optional listener. The cancel view only closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.share.ShareChannel;
import app.share.ShareListener;
import app.share.ShareParams;
import app.sign.AppInitializer;

/**
 * 分享
 */
public final class ShareDialog extends CustomDialog.Builder<ShareDialog> implements OnItemClickListener {

    public final ShareAdapter adapter;
    /**
     * Public and settable; callers assign it before an item is tapped, and it is passed to share
     * as is, even when it is null.
     */
    public ShareListener shareHandler;
    /**
     * Created once per dialog from the context; callers reach it through this field to fill in
     * what is shared.
     */
    public final ShareParams shareHelper;

    public ShareDialog(Context context) {
        super(context);

        setContentView2(R.layout.base_dialog_share);

        // Only the WeChat entry is added here, so the grid has one cell.
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(getDrawable(R.mipmap.share_icon_wechat), getString(R.string.order_pay_wechat),
                ShareChannel.WECHAT));
        RecyclerView rvShareList = findView(R.id.rv_share_list);
        // The span count equals the number of items, so every channel sits in a single row; with
        // one item that is one column.
        rvShareList.setLayoutManager(new GridLayoutManager(context, shareItems.size()  /*分享列表*/));
        adapter = new ShareAdapter();
        rvShareList.setAdapter(adapter);
        adapter.setList(shareItems);
        adapter.setOnItemClickListener(this);
        shareHelper = new ShareParams(context);
        // The cancel view goes to onClick, which only dismisses.
        bindClicks(io.rong.sight.R.id.tv_cancel);

    }

    @Override
    public void onClick(View v) {
        dismiss2();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Dismisses before any channel check, so every tap closes the dialog, including taps that
        // go on to share nothing.
        dismiss2();
        ShareChannel shareChannel = this.adapter.getData().get(position).type;
        // YUN_IM and YUN_CIRCLE channels return without sharing, and so does a null channel.
        if (shareChannel == ShareChannel.YUN_IM) {
            return ;
        }
        if(shareChannel == ShareChannel.YUN_CIRCLE){
            return;
        }
        if (shareChannel != null) {
            AppInitializer.share(getActivity(), shareChannel, shareHelper, shareHandler);
        }
    }
}

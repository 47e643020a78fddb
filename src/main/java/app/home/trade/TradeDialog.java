/*
 * Bottom dialog that lists industry entries in a two-column grid. Tapping an entry's text closes
 * the dialog and, if an industry form is attached, writes the entry's id and name into that form's
 * page. The cancel view is hidden, and both it and the close icon dismiss the dialog through
 * onClick.
 */
package app.home.trade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.data.pojo.TradeBean;

import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.dialog.CustomDialog;
import app.home.merchant.register2.MerCompanyFragment;
import app.home.merchant.register2.PageHolder;

public final class TradeDialog extends CustomDialog.Builder<TradeDialog> implements OnItemChildClickListener {
    /**
     * Target for the picked industry. While it is null, a pick only closes the dialog.
     */
    public PageHolder industryForm;
    public final TextView cancelButton;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog is dismissed before the form is updated, so every pick closes it whether or
        // not a form is set.
        this.dismiss2();
        if (this.industryForm != null) {
            TradeBean dic = (TradeBean) adapter.getData().get(position);
            String name = dic.getName();
            String id = String.valueOf(dic.getId());

            MerCompanyFragment page = this.industryForm.page;
            Objects.requireNonNull(page);
            // The id is turned into a string and parsed back, so id 12 becomes "12" and then 12,
            // which is stored on both the page field and its joinParam. An id outside the int
            // range makes parseInt throw.
            int industryType = page.industryType = Integer.parseInt(id);
            page.joinParam.setIndustryType(industryType);
            // All spaces are removed from the name shown in the form, while the list adapter
            // doubles them.
            page.businessTypeView.setText(name.replaceAll(" ", ""));
        }
    }

    @Override
    public void onClick(View view) {
        this.dismiss2();
    }

    public final TextView titleView;
    public final TradeListAdapter tradeAdapter;

    public TradeDialog(Context context) {
        super(context);
        this.setContentView2(R.layout.me_company_bottom_dialog);
        this.setAnimStyle(cn.rongcloud.im.R.style.BottomAnimStyle);
        RecyclerView recyclerView = (RecyclerView) this.findView(cn.rongcloud.im.R.id.bottom_Recycler);
        this.cancelButton = (TextView) this.findView(io.rong.sight.R.id.tv_cancel);
        ImageView closeView = (ImageView) this.findView(cn.rongcloud.im.R.id.iv_close);
        this.titleView = (TextView) this.findView(io.rong.imkit.R.id.tv_title);
        this.cancelButton.setVisibility(View.GONE);
        this.tradeAdapter = new TradeListAdapter(null);
        // Two columns per row, so six entries fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(this.tradeAdapter);
        // The adapter registers only the row's text view for child clicks, so picks arrive here
        // through that view.
        this.tradeAdapter.setOnItemChildClickListener(this);
        this.bindClicks(io.rong.sight.R.id.tv_cancel);
        this.bindClicks(cn.rongcloud.im.R.id.iv_close);
    }
}

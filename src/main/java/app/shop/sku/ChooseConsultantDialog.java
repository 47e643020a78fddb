/*
 * A bottom-sliding dialog shows a list of consultants in a three-column grid and, on confirm,
 * starts a conversation with the one the user picked. The constructor copies the given consultants
 * into its own list and gives that list to ConsultantListAdapter, which holds the selection.
 * onClick reads the selection back through getSelectedConsultant. The privateChat flag picks the
 * confirm path: open a private chat at once, or hand the pick to the listener's owner. The close
 * button and the outer layout only dismiss. When the global style asks for a background image, it
 * is drawn on the outer layout but not on the confirm button.
 */
package app.shop.sku;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.AppUtils;
import app.chat.service.ConsultantPickListener;
import app.dialog.CustomDialog;
import app.shop.adapter.ConsultantListAdapter;
import app.ui.widget.ViewBackgroundHelper;
import app.ui.widget2.GridSpacingItemDecoration;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.chat.NewConsultantInfo;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:选择咨询師
 */
public final class ChooseConsultantDialog extends CustomDialog.Builder {
    public final ConsultantListAdapter adapter;
    public final RecyclerView recyclerView;
    /**
     * The dialog's own copy of the caller's consultants; the adapter is built over this list.
     */
    public final List<NewConsultantInfo> consultants = new ArrayList<>();
    /**
     * Used only when privateChat is false, and it must then be a ConsultantPickListener, because
     * onClick casts it to that type.
     */
    public ConsultantListener listener;
    /**
     * True means confirm opens a private chat itself; false means the pick is passed on through
     * listener.
     */
    public boolean privateChat = true;

    public ChooseConsultantDialog(Context context, List<NewConsultantInfo> newConsultantInfos, boolean privateChat, String name) {
        super(context);
        setContentView2(R.layout.base_dialog_choose_consultant);
        setAnimStyle(R.style.BottomAnimStyle);
        this.privateChat = privateChat;
        consultants.addAll(newConsultantInfos);
        ((TextView) findView(R.id.shop_name)).setText(name);
        // Taps on the outer layout reach onClick, which dismisses the dialog, the same as the
        // close button.
        findView(R.id.out_layout).setOnClickListener(this);
        findView(R.id.imageButton_close).setOnClickListener(this);
        if (privateChat) {
            ((TextView) findView(R.id.button_confirm)).setText(getString(R.string.choose_consultant_confirm));
        } else {
            ((TextView) findView(R.id.button_confirm)).setText(getString(R.string.choose_consultant_confirm));
        }
        findView(R.id.button_confirm).setOnClickListener(this);
        // The recycler view's id comes from another library's R class, not from the layout's own
        // package.
        recyclerView = (RecyclerView) findView(io.rong.recognizer.R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // The first argument matches the grid's span count of 3, so the two must change together.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 5, 5, false));
        adapter = new ConsultantListAdapter(context, this.consultants);
        recyclerView.setAdapter(adapter);
        BaseStyleBean baseStyle = AppUtils.sBaseStyle;
        // The style is applied only when a global style exists and it has a background set.
        if (baseStyle != null) {
            if (baseStyle.isBackground()) {
                // The confirm button is left out of the background image by putting its id in the
                // ignore list.
                ArrayList<Integer> ignoredViewIdList = new ArrayList<>();
                ignoredViewIdList.add(R.id.button_confirm);
                ViewBackgroundHelper.setBackgroundImageExcept(findView(R.id.out_layout), AppUtils.sBaseStyle.getBackground(), ignoredViewIdList);
            }
        }
    }

    /**
     * Returns this builder so that calls made after setHeight can still be chained.
     */
    @Override
    public CustomDialog.Builder  setHeight(int height) {
        super.setHeight(height);
        return this;
    }

    @Override
    public void onClick(View v) {
        // With privateChat true and nothing selected, a toast is shown and the dialog stays open;
        // with a selection, a chat opens with the consultant's user id and name, and then the
        // dialog is dismissed.
        if (v.getId() == R.id.button_confirm) {
            if (privateChat) {
                if (adapter.getSelectedConsultant() == null) {
                    ToastUtils.showShort(context.getString(com.pribevel.yunzhiniao.R.string.shop_please_select_consultant));
                    return;
                }
                RongIM.getInstance().startPrivateChat(getActivity(), adapter.getSelectedConsultant().getUserId(), adapter.getSelectedConsultant().getUserName());
                dismiss2();
            } else if (listener != null) {
                if (adapter.getSelectedConsultant() != null) {
                    NewConsultantInfo newConsultantInfo = adapter.getSelectedConsultant();
                    // The owner and context carried by the listener do the actual start; the
                    // dialog only passes on the chosen consultant.
                    ConsultantPickListener pickListener = (ConsultantPickListener) listener;
                    pickListener.owner.startConsultant(pickListener.context, newConsultantInfo);
                    dismiss2();
                } else {
                    ToastUtils.showShort(context.getString(com.pribevel.yunzhiniao.R.string.shop_please_select_consultant));
                }
            }
        } else {
            // Close and outer-layout taps dismiss without reading any selection.
            if (v.getId() == R.id.imageButton_close || v.getId() == R.id.out_layout) {
                dismiss2();
            }
        }
    }

    /**
     * Returns this builder so that calls made after setWidth can still be chained.
     */
    @Override
    public CustomDialog.Builder setWidth(int width) {
        super.setWidth(width);
        return this;
    }

    @Override
    public CustomDialog show() {
        return super.show();
    }
}

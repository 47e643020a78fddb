/*
 * Builds a scale-animated dialog that shows consultants in a three-column grid and returns the one
 * the user picks. The constructor removes the signed-in user's own entry from the given list and
 * passes the filtered copy to the grid adapter, which tracks the checked item. Confirm hands that
 * item to the listener and closes the dialog. Close just dismisses it.
 */
package com.garrario.module_shop.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.view.dialog.AnimAction;
import com.garrario.module_base.view.dialog.BaseDialog;
import com.garrario.module_shop.adapter.ConsultantsGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseConsultantDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Filtered copy that the grid shows; entries are only added here and the caller's list is
         * not modified.
         */
        private List<UserInfoConsultant> dataList = new ArrayList<>();
        private ConsultantsGridAdapter adapter;
        private RecyclerView recyclerView;
        private OnListener mOnListener;

        public Builder(Context context, List<UserInfoConsultant> list) {
            super(context);

            setContentView(R.layout.base_dialog_choose_consultant);
            setAnimStyle(AnimAction.SCALE);

            // Entries whose uid equals the signed-in user's id are skipped. From three consultants
            // where one uid matches, the grid shows two.
            String userId = UserNManager.getUserNManager().getUserId();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getUid().equals(userId)) {
                    dataList.add(list.get(i));
                }
            }

            // Both buttons route to this builder's onClick, which tells them apart by view id.
            findViewById(R.id.imageButton_close).setOnClickListener(this);
            findViewById(R.id.button_confirm).setOnClickListener(this);

            recyclerView = findViewById(R.id.recyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The adapter gets the same filtered list and owns the selection that onClick later
            // reads through getChecked.
            adapter = new ConsultantsGridAdapter(context, recyclerView, dataList);
            recyclerView.setAdapter(adapter);

        }

        @Override
        public Builder setHeight(int ignored) {
            return super.setHeight(ignored);
        }

        @Override
        public Builder setWidth(int ignored) {
            return super.setWidth(ignored);
        }

        public Builder setListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        @Override
        public BaseDialog show() {

            return super.show();
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Without a listener, confirm returns early and the dialog stays open. With nothing
            // checked, a toast asks for a choice and the dialog also stays open. Only a checked
            // consultant reaches onConfirm and dismiss.
            if (id == R.id.button_confirm) {
                if (mOnListener == null) {
                    return;
                }
                if(adapter.getChecked() == null){
                    ToastUtils.showShort("请选择一个顾问");
                    return;
                }
                mOnListener.onConfirm(adapter.getChecked());
            } else if (id != R.id.imageButton_close) {
                return;
            }
            dismiss();
        }
    }

    /**
     * Callback for the dialog's result; onConfirm receives the consultant checked in the grid at
     * the moment confirm was pressed.
     */
    public interface OnListener {

        void onCancel();

        /**
         * 选择了顾问
         */
        void onConfirm(UserInfoConsultant selectModel);
    }
}

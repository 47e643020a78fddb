/*
 * Verification dialog with a radio choice and a text field. Choosing the radio_check button
 * reveals the leader section, and the OK button hands the choice and the trimmed field text to a
 * listener. The soft keyboard is hidden both when the dialog shows and when it closes. OK does not
 * dismiss the dialog, so the listener decides whether it stays open.
 */
package com.garrario.module_base.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garrario.module_base.R;

public class LocalOrgVerifyDialog {
    /**
     * 空间创建时必填数据
     */
    public   interface Listener {
        void postData(BaseDialog dialog, boolean leader, String msg);
    }
    public static final class Builder extends BaseDialog.Builder<Builder> {
        private String NO = "NO";

        private final TextView mTvLeaderTitle;
        private RadioGroup radioGroup;
        private final   LinearLayout mLayoutLeader ;
         private EditText ed_office;

        private Listener listener;

        /**
         * The scale animation is set here by default, and setGravity sets it again for centered
         * dialogs.
         */
        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.home_dialog_loca_org_verify);
            setAnimStyle(AnimAction.SCALE);
            mTvLeaderTitle = findViewById(R.id.tv_leader_title);
            radioGroup = findViewById(R.id.radioGroup);
            mLayoutLeader = findViewById(R.id.layout_leader);
            ed_office = findViewById(R.id.ed_office);
            setOnClickListener(R.id.btn_ok);
            // 设置弹窗消亡的监听
            addOnDismissListener(dialog -> KeyboardUtils.hideSoftInput(activity));
            // 设置弹窗显示的监听
            addOnShowListener(dialog -> KeyboardUtils.hideSoftInput(activity));
            // Visibility changes only when the checked button changes, so the leader section
            // starts with the visibility defined in its layout.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                updateLeaderVisibility(group, checkedId);
            });
        }

        /**
         * 控制是否显示副团长
         * @param group
         * @param id
         */
        private void updateLeaderVisibility(RadioGroup group, int id) {
            mLayoutLeader.setVisibility(id==R.id.radio_check?View.VISIBLE:View.GONE);
        }

        private String getText(EditText editText) {
            return editText.getText().toString().trim();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_ok) {
                if (listener != null) {
                    // leader is true only when radio_check is selected; with nothing checked the
                    // id is -1, so leader is false. Passing the dialog lets the listener dismiss
                    // it.
                    listener.postData(getDialog(), radioGroup.getCheckedRadioButtonId()==R.id.radio_check,getText(ed_office));
                }
            }
        }

        /**
         * Writes the hint straight to the field, so it can be called at any time, before or after
         * show.
         */
        public Builder setEdHint(String msg) {
            ed_office.setHint(msg);
           return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            if (gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.SCALE);
            }

            return super.setGravity(gravity);
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMenuTypeTitle(String title) {
            mTvLeaderTitle.setText(title);
            return this;
        }
    }
}

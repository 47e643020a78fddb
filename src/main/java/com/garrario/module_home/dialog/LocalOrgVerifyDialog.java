/*
 * Collects whether the user is on the leader team and an office text, then passes both to the
 * listener when OK is tapped. Checking radio_check reveals the leader layout, and checking any
 * other button hides it. The builder never dismisses on OK; the listener receives the dialog and
 * decides when to close it.
 */
package com.garrario.module_home.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garrario.module_base.dialog.AnimAction;
import com.garrario.module_base.dialog.BaseDialog;
import com.garrario.module_home.R;

public class LocalOrgVerifyDialog {

    public interface Listener {
        void postData(BaseDialog dialog, boolean isLeaderTeam, String leaderTeam);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {


        private Listener listener;
        private String NO="NO";
        private RadioGroup radioGroup;
        private EditText ed_office;
        private final TextView mTvLeaderTitle;
        private final LinearLayout mLayoutLeader;

        public Builder(Activity activity) {
            super(activity);

            setContentView(R.layout.home_dialog_loca_org_verify);
            setAnimStyle(AnimAction.SCALE);

            mTvLeaderTitle = findViewById(R.id.tv_leader_title);
            radioGroup = findViewById(R.id.radioGroup);
            mLayoutLeader = findViewById(R.id.layout_leader);
            ed_office = findViewById(R.id.ed_office);

            setOnClickListener(R.id.btn_ok);

            // The soft keyboard is hidden both when the dialog shows and when it closes, so the
            // edit field's keyboard does not linger over the activity.
            addOnDismissListener(dialog -> KeyboardUtils.hideSoftInput(activity));

            addOnShowListener(dialog -> KeyboardUtils.hideSoftInput(activity));


            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                mLayoutLeader.setVisibility(checkedId == R.id.radio_check ? View.VISIBLE : View.GONE);
            });
        }

        private String getText(EditText ed) {
            return ed.getText().toString().trim();
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.btn_ok) {
                if (listener != null) {
                    // The office text is read even when the leader layout is hidden, so the
                    // listener should check the flag first; for example, radio_check checked and "
                    // Office A " gives (dialog, true, "Office A").
                    boolean isLeaderTeam=radioGroup.getCheckedRadioButtonId()==R.id.radio_check;
                    String leaderTeam=getText(ed_office);
                    listener.postData(getDialog(), isLeaderTeam,leaderTeam);
                }
            }
        }

        public Builder setEdHint(String hint){
            ed_office.setHint(hint);
            return this;
        }

        public Builder setListener(Listener l) {
            listener = l;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // A centered dialog is switched to the scale animation before the base class applies
            // the gravity; other gravities keep whatever animation was set.
            if (gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.SCALE);
            }
            super.setGravity(gravity);
            return this;
        }

        public Builder setMenuTypeTitle(String title) {
            mTvLeaderTitle.setText(title);
            return this;
        }

    }

}

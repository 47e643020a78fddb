/*
 * Shows a person's photo, name, position and description, with English variants of the name and
 * position, in a dialog. setListBean writes a leader bean's fields straight into the views. The
 * close icon is the only registered click target, and it dismisses the dialog unless auto-dismiss
 * has been turned off.
 */
package com.garrario.module_base.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrario.module_base.R;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_home.entity.LeadBean;
import com.garrario.module_home.entity.enterprise.overview.GroupLeaderBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * description   人员信息
 */
public class PersonInfoDialog {

    public static final class Builder
            extends BaseDialog.Builder<PersonInfoDialog.Builder> {
        /**
         * Defaults to true, so the close icon dismisses the dialog unless setAutoDismiss(false) is
         * called.
         */
        private boolean mAutoDismiss = true;
        private RadiusImageView iv_personnel_img;
        private RadiusImageView iv_personnel_icon;
        private TextView tv_personnel_name;
        private TextView tv_personnel_name_e;
        private TextView tv_personnel_bilities;
        private TextView tv_personnel_bilities_e;
        private TextView tv_personnel_introduction;
        private TextView tv_personnel_school;
        private LeadBean.ListBean listBean;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.home_dialog_person_info);

            iv_personnel_img = findViewById(R.id.iv_personnel_img);
            tv_personnel_name = findViewById(R.id.tv_personnel_name);
            tv_personnel_name_e = findViewById(R.id.tv_personnel_name_e);
            tv_personnel_bilities = findViewById(R.id.tv_personnel_bilities);
            tv_personnel_bilities_e = findViewById(R.id.tv_personnel_bilities_e);
            tv_personnel_introduction = findViewById(R.id.tv_personnel_introduction);
            // Only the close icon is registered, so onClick below is reached from that view alone.
            setOnClickListener(R.id.iv_personnel_close);

        }

        /**
         * Fills the views immediately instead of waiting for show(); a null bean throws a
         * NullPointerException on the first getter.
         */
        public Builder setListBean(GroupLeaderBean.OrgLeaderInfoRespVosBean listBean) {
            // The image value from the bean is handed to PhotoUtil to load into the photo view.
            PhotoUtil.loadBgDefaultImg(iv_personnel_img, listBean.getImage());
            tv_personnel_name.setText(listBean.getUserName());
            tv_personnel_name_e.setText(listBean.getUserNameEn());
            tv_personnel_bilities.setText(listBean.getPosition());
            tv_personnel_introduction.setText(listBean.getDescrip());
            tv_personnel_bilities_e.setText(listBean.getPositionEn());
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        @Override
        public void onClick(View v) {
            // With auto-dismiss off, tapping the close icon does nothing.
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }
}

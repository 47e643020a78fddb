/*
 * Shows a person's card. setListBean loads the bean's image through the XUI image loader and puts
 * its name, dev and content values into three text views. The close icon dismisses the dialog
 * unless auto-dismiss has been turned off.
 */
package com.garrario.module_home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrario.module_base.dialog.BaseDialog;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.LeadBean;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class PersonInfoDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private boolean mAutoDismiss = true;

        private RadiusImageView iv_personnel_img;
        private TextView tv_personnel_name;
        private TextView tv_personnel_bilities;
        private TextView tv_personnel_introduction;
        private RadiusImageView iv_personnel_icon;
        private TextView tv_personnel_school;

        private LeadBean.ListBean listBean;
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.home_dialog_person_info);
            iv_personnel_img = findViewById(R.id.iv_personnel_img);
            tv_personnel_name = findViewById(R.id.tv_personnel_name);
            tv_personnel_bilities = findViewById(R.id.tv_personnel_bilities);
            tv_personnel_introduction = findViewById(R.id.tv_personnel_introduction);

            setOnClickListener(R.id.iv_personnel_close);
        }

        @Override
        public void onClick(View v) {
            // The close icon is the only view registered for clicks, so with auto-dismiss off it
            // does nothing.
            if (mAutoDismiss) {
                dismiss();
            }
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setListBean(LeadBean.ListBean bean) {
            // The bean must be non-null because its getters are called directly, and the views are
            // filled at once, so calling this again overwrites the previous person.
            ImageLoader.get().loadImage(iv_personnel_img,bean.getImage());
            tv_personnel_name.setText(bean.getName());
            tv_personnel_bilities.setText(bean.getDev());
            tv_personnel_introduction.setText(bean.getContent());
            return this;
        }
    }
}

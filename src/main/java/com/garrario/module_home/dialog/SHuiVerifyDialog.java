/*
 * Collects an enterprise name, an enterprise post, a chamber post, a leader-team flag and
 * free-text posts, then passes them all to the listener on OK along with the dialog, which the
 * builder does not dismiss itself. The post lists come from setList, which also appends a custom
 * entry whose id is NO. Tapping either post label clears that choice and opens a BottomListDialog
 * built from the matching list. The picked row sets the label and id, and picking the custom entry
 * reveals the matching free-text field. setList must be called before either label is tapped, and
 * the context must be an Activity.
 */
package com.garrario.module_home.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.dialog.AnimAction;
import com.garrario.module_base.dialog.BaseDialog;
import com.garrario.module_base.entity.home.CompanyPost;
import com.garrario.module_home.R;

import java.util.ArrayList;
import java.util.List;

public class SHuiVerifyDialog {

    public interface Listener {

        void postData(BaseDialog dialog,
                      String enterpriseName,
                      String custom_office_id,
                      String custom_office_name,
                      boolean isLeaderTeam,
                      String community_custom_office_id,
                      String community_custom_office_name);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private boolean mAutoDismiss = true;

        private Listener listener;
        private RadioGroup radioGroup;
        private View mLayoutLeader;
        private TextView tv_qiye_office;
        private TextView tv_communityOffice;
        private EditText ed_enterprise_name;
        private EditText ed_custom_office;
        private EditText ed_custom_community_office;
        private List<CompanyPost> qiyeCommunityPostList;
        private List<CompanyPost> shanghuiCommunityPostList;
        /**
         * Empty means no post is picked; otherwise it holds the chosen row's id, or NO for the
         * custom entry.
         */
        private String companyPostId = "";
        private String communityPostId = "";
        /**
         * Sentinel id that marks the custom entry added in setList.
         */
        private String NO = "NO";

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.home_dialog_shang_hui_verify);
            setAnimStyle(AnimAction.SCALE);

            ed_enterprise_name = findViewById(R.id.ed_enterprise_name);
            ed_custom_office = findViewById(R.id.ed_custom_office);
            ed_custom_community_office = findViewById(R.id.ed_community_custom_office);
            tv_qiye_office = findViewById(R.id.tv_office);

            tv_communityOffice = findViewById(R.id.tv_community_office);
            // Registered directly on the view, while tv_office goes through setOnClickListener
            // below; both reach onClick.
            tv_communityOffice.setOnClickListener(this);

            radioGroup = findViewById(R.id.radioGroup);
            mLayoutLeader = findViewById(R.id.layout_leader);

            setOnClickListener(R.id.tv_office);
            setOnClickListener(R.id.btn_ok);

            addOnDismissListener(dialog -> {
                showLog("OnDismiss");
                // Because of this cast, the context passed to the constructor must be an Activity,
                // or this listener and the show listener throw ClassCastException.
                KeyboardUtils.hideSoftInput((Activity) context);
            });

            addOnShowListener(dialog -> KeyboardUtils.hideSoftInput((Activity) context));

            addOnCancelListener(dialog -> showLog("OnCancel"));

            // Returning false only logs the key and leaves the event to normal handling.
            setOnKeyListener((dialog, event) -> {
                showLog("OnKey");
                return false;
            });

            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                mLayoutLeader.setVisibility(checkedId == R.id.radio_check ? View.VISIBLE : View.GONE);
            });
        }


        private String getText(EditText ed) {
            return ed.getText().toString().trim();
        }

        private void showBottomDialog(List<CompanyPost> data) {

            List<String> posts = new ArrayList<>();

            for (CompanyPost companyPost : data) {
                // Each post becomes "name-id" for BottomListDialog to split. For example, name
                // Chair and id 7 become "Chair-7", and picking that row sets the label to Chair
                // and companyPostId to 7 and hides the custom field.
                posts.add(companyPost.getPostName() + "-" + companyPost.getPostId());
            }
            new BottomListDialog.Builder(ed_custom_office.getContext())
                    .setList(posts)
                    .setListener((position, text, id) -> {
                        tv_qiye_office.setText(text);
                        companyPostId = id;
                        // Only the custom entry's id NO shows the free-text field; any other pick
                        // hides it again.
                        ed_custom_office.setVisibility(companyPostId.equals(NO) ? View.VISIBLE : View.GONE);
                    }).show();
        }

        private void showLog(String log) {
            LogUtils.dTag("SHuiVerifyDialog", log);
        }

        private void showShanghuiBottomDialog(List<CompanyPost> data) {

            List<String> posts = new ArrayList<>();

            for (CompanyPost companyPost : data) {
                posts.add(companyPost.getPostName() + "-" + companyPost.getPostId());
            }
            // Works like showBottomDialog but for the chamber list, writing to the community
            // label, id and free-text field.
            new BottomListDialog.Builder(ed_custom_office.getContext())
                    .setList(posts)
                    .setListener((position, text, id) -> {
                        tv_communityOffice.setText(text);
                        communityPostId = id;
                        ed_custom_community_office.setVisibility(communityPostId.equals(NO) ? View.VISIBLE : View.GONE);
                    }).show();
        }

        @Override
        public void onClick(View view) {

            int viewId = view.getId();
            if (viewId == R.id.btn_ok) {
                if (listener != null) {
                    boolean isLeaderTeam = radioGroup.getCheckedRadioButtonId() == R.id.radio_check;
                    String enterpriseName = getText(ed_enterprise_name);
                    // Both free-text values are read whether or not their fields are visible, and
                    // either post id may be empty if nothing was picked, so the listener must
                    // check the ids before using the texts.
                    String customOffice = getText(ed_custom_office);
                    String community_customOffice = getText(ed_custom_community_office);
                    listener.postData(getDialog(), enterpriseName, companyPostId, customOffice, isLeaderTeam, communityPostId, community_customOffice);
                }
            } else if (viewId == R.id.tv_office) {
                // Each tap on the label starts a fresh choice: the prompt text returns, and the id
                // stays empty until a row is picked.
                tv_qiye_office.setText("选择企业职务");
                companyPostId = "";
                showBottomDialog(qiyeCommunityPostList);

            } else if (viewId == R.id.tv_community_office) {
                // Label and id are cleared before the list opens. Closing the list without a pick
                // leaves no chamber post chosen.
                tv_communityOffice.setText("选择商会职务");
                communityPostId = "";
                showShanghuiBottomDialog(shanghuiCommunityPostList);
            }

        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // As in LocalOrgVerifyDialog, a centered dialog is switched to the scale animation
            // before the gravity is applied.
            if (gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.SCALE);
            }
            super.setGravity(gravity);
            return this;
        }

        public Builder setList(List<CompanyPost> companyPostList, List<CompanyPost> communityPostList) {

            this.qiyeCommunityPostList = companyPostList;
            this.shanghuiCommunityPostList = communityPostList;
            // Extra "custom" entry; choosing it shows the free-text field
            CompanyPost customCompanyPost = new CompanyPost();
            customCompanyPost.setPostName("自定义");
            customCompanyPost.setPostId(NO);
            // The same custom object is appended to both lists, so the lists passed in must be
            // mutable, and they are also changed in place for the caller.
            this.qiyeCommunityPostList.add(customCompanyPost);
            this.shanghuiCommunityPostList.add(customCompanyPost);
            return this;
        }

        public Builder setListener(Listener l) {
            listener = l;
            return this;
        }

    }

}

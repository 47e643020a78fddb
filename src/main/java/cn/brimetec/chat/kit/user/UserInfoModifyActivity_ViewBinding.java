/*
 * Extends the base activity binding with the fields and clicks specific to UserInfoModifyActivity.
 * The superclass binds the shared base views first, then this constructor binds the name field,
 * both checkboxes and the portrait image, and routes clicks on the portrait and on btn_ok to
 * changeHeadInfo and saveInfo. unbind clears these fields and listeners and then lets the
 * superclass clear its own.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.wildfirechat.chat.R;

public class UserInfoModifyActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private UserInfoModifyActivity target;

    private View headInfoClickView, saveClickView;

    @UiThread
    public UserInfoModifyActivity_ViewBinding(UserInfoModifyActivity target) {
        // The window's decor view serves as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoModifyActivity_ViewBinding(UserInfoModifyActivity target, View source) {
        // The base bindings are made before this class's own ones.
        super(target, source);
        this.target = target;
        target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_head_info, "field 'ivHeadInfo' and method 'changeHeadInfo'");
        target.ivHeadInfo = Utils.castView(view, R.id.iv_head_info, "field 'ivHeadInfo'", ImageView.class);
        headInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeHeadInfo();
            }
        });
        target.checkBoxFamale = Utils.findRequiredViewAsType(source, R.id.checkbox_famale, "field 'checkBoxFamale'", CheckBox.class);
        target.checkBoxMale = Utils.findRequiredViewAsType(source, R.id.checkbox_male, "field 'checkBoxMale'", CheckBox.class);
        // btn_ok has no activity field; only its listener is kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'saveInfo'");
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveInfo();
            }
        });
    }

    /**
     * A second call throws; this class clears its own views and listeners before delegating to the
     * superclass.
     */
    @Override
    public void unbind() {
        UserInfoModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtInputName = null;
        target.ivHeadInfo = null;
        target.checkBoxFamale = null;
        target.checkBoxMale = null;
        headInfoClickView.setOnClickListener(null);
        headInfoClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;

        super.unbind();
    }
}

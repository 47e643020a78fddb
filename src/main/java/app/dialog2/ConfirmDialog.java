/*
 * Builds a scale-animated confirmation dialog with confirm and cancel buttons. Either button
 * dismisses the dialog. Confirm also asks detailPresenter's activity to open the enterprise join
 * screen, if a presenter has been set.
 */
package app.dialog2;

import app.dialog.CustomDialog;
import app.publish.details.callbacks.ActivityRef;

import android.content.Context;
import android.view.View;

import com.pribevel.yunzhiniao.R;

public final class ConfirmDialog extends CustomDialog.Builder<ConfirmDialog> {


    /**
     * Assigned by the caller before the dialog is clicked; while it is null, confirm only
     * dismisses.
     */
    public ActivityRef detailPresenter;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView2(R.layout.dialog_activity_confirm);
        setAnimStyle(R.style.ScaleAnimStyle);
        bindClicks(R.id.btn_confirm);
        bindClicks(R.id.btn_cancel);

    }


    @Override
    public void onClick(View v) {
        // Dismisses before handling the click, so both buttons close the dialog; cancel does
        // nothing else.
        dismiss2();
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (detailPresenter != null) {
                    detailPresenter.activity.openEnterpriseJoin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public CustomDialog show() {
        return super.show();
    }

}

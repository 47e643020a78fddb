package app.modules.home.ui;

import app.dialog.ConfirmListener;

/**
 * The "apply" button of the certification dialog on the organisation home: it only closes the
 * dialog.
 */
public final class CertificationApplyAction implements ConfirmListener {

    public static final CertificationApplyAction INSTANCE = new CertificationApplyAction();

    @Override
    public void onConfirm() {
    }
}

package app.dialog;

/**
 * Keeps only the boolean. The dialog argument is not stored.
 */
public class FlagHolder implements CustomDialog.BackKeyListener {
    public final boolean flag;

    public FlagHolder(ConfirmCancelDialog dialog, boolean flag) {
        this.flag = flag;
    }
}

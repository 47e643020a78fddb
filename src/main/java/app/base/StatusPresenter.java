package app.base;

import android.app.Dialog;

import com.garrario.module_base.view.widget.MultipleStatusView;

/**
 * Shows a page's load state: the loading dialog while a request runs, and on a first load (page 0)
 * the page state that the request ended in. Refresh (1) and load-more (2) keep the page as it is.
 * States: 0 loading, 1 data, 2 no network, 4 error or empty.
 */
public class StatusPresenter {

    public final MultipleStatusView statusView;
    public final Dialog loadingDialog;
    public final PageCallback callback;

    public StatusPresenter(MultipleStatusView statusView, Dialog loadingDialog, PageCallback callback) {
        this.statusView = statusView;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
    }

    public void showLoading(boolean loading) {
        if (loading) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void onStateChanged(int state, int page) {
        if (page != 0) {
            return;
        }
        switch (state) {
            case 0:
                callback.onLoading();
                break;
            case 1:
                callback.onContent();
                break;
            case 2:
                if (statusView != null) {
                    statusView.showNoNetwork();
                }
                break;
            case 4:
                callback.onError();
                break;
            default:
                break;
        }
    }
}

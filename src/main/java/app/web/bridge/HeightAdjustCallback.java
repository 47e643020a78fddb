package app.web.bridge;

import android.os.Handler;
import android.os.Looper;

import app.shop.web.CommonUtils;
import app.ui.widget2.FooterView;

/**
 * Told by RichContentFragment's page when it has loaded: 200 ms later the organisation's footer
 * goes under the web content, so the scroll view's height takes both.
 */
public final class HeightAdjustCallback implements CommonUtils.OnFinishListener {
    public final RichContentFragment fragment;

    public HeightAdjustCallback(RichContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FooterView footerView = new FooterView();
            footerView.bind(fragment.footer);
            footerView.useGlobalStyle = true;
            footerView.applyBackground();
            fragment.statusView.addView(footerView.rootView);
        }, 200);
    }
}

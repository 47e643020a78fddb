/*
 * Retry click for MVP pages: sets initialPage to 0, which setData treats as a full replace, then
 * reruns onInitData.
 */
package app.base;

import android.view.View;

public final class PageReloadClickListener implements View.OnClickListener {

    public final BaseMvpFragment page;

    public PageReloadClickListener(BaseMvpFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.initialPage = 0;
        page.onInitData();
    }
}

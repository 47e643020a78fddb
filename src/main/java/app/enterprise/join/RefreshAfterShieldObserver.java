/*
 * Ignores the emitted value, writes a debug log, then asks the presenter to reload home data with
 * refresh set to true, so every emission causes a reload.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.log.Logger2;

import java.util.Objects;

public final class RefreshAfterShieldObserver implements Observer {
    public final HomePresenter presenter;
    public RefreshAfterShieldObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onChanged(Object data) {
        Objects.requireNonNull(presenter);
        Logger2.debug("屏蔽了某些内容之后要刷新");
        presenter.loadHomeData(true);
    }

}

package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.log.Logger2;

import java.util.Objects;

/**
 * Any change reloads home data with refresh set to true. The payload itself is ignored.
 */
public final class RefreshAfterShieldObserver implements Observer {
    public final HomePresenter presenter;
    public RefreshAfterShieldObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onChanged(Object data) {
        HomePresenter host = this.presenter;
        Objects.requireNonNull(host);
        Logger2.debug("屏蔽了某些内容之后要刷新");
        host.loadHomeData(true);
    }

}

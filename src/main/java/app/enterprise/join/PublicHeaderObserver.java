package app.enterprise.join;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.PublicHeader;

public final class PublicHeaderObserver implements Observer {
    public final TradeSelector presenter;

    @Override
    public final void onChanged(Object paramObject) {
        presenter.activity.applyPublicHeader((PublicHeader) paramObject);
    }

    public PublicHeaderObserver(TradeSelector paramTradeSelector) {
        this.presenter = paramTradeSelector;
    }
}

package app.home.merchant.register2;

import androidx.lifecycle.Observer;

import com.garrario.module_home.data.pojo.TradeBean;

import java.util.List;

/**
 * Keeps the industries for the company page's industry dialog; a null list leaves them as they
 * were.
 */
public final class TradeListObserver implements Observer<List<TradeBean>> {
    public final MerCompanyFragment fragment;

    public TradeListObserver(MerCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<TradeBean> list) {
        if (list != null) {
            fragment.tradeList.clear();
            fragment.tradeList.addAll(list);
        }
    }
}

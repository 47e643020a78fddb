/*
 * Holds the shared state of the trade picker inside BrandCategoryFragment; TradeListObserver and
 * TradeItemClickListener read and update it.
 */
package app.enterprise.join;

import app.home.brand.BrandCategoryFragment;
import app.home.org.BrandCategoryGridAdapter;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

import com.garrario.module_home.entity.enterprise.PostParam;

public class JoinOrgState {
	public final BrandCategoryFragment host;

	public BrandCategoryGridAdapter tradeAdapter;

	public PostParam postParam;

	public BrandEnterpriseViewModel listAdapter;

	/**
	 * "-1" means no trade is chosen yet; TradeListObserver replaces it with the saved id or the
	 * first trade's id.
	 */
	public String selectedTradeId = "-1";

	public JoinOrgState(BrandCategoryFragment host) {
		this.host = host;
	}

}

/*
 * Keeps a trade list and a brand grid in step for a brand fragment. bizType holds the chosen trade
 * id, updateSelection marks the matching trade, and loadTrades fetches the first page of brands
 * for brandType and bizType into the grid. postParam, repository and both adapters have to be set
 * before either method runs.
 */
package app.enterprise.join;

import com.garrario.module_home.entity.enterprise.PostParam;

import app.home.brand.BrandFragment;
import app.home.org.BrandCategoryAdapter;
import app.home.org.SearchOrgGridAdapter;
import app.home.vm.enterprise.BrandEnterpriseViewModel;

public class TradeListPresenter {
    public final BrandFragment view;
    public BrandEnterpriseViewModel repository;
    public SearchOrgGridAdapter recordAdapter;
    public BrandCategoryAdapter tradeAdapter;
    public int brandType;
    public String bizType = "-1";
    public PostParam postParam;

    public TradeListPresenter(BrandFragment view) {
        this.view = view;
    }

    /**
     * Marks the trade whose id is the current bizType (none for "-1"), then loads its brands.
     */
    public final void updateSelection() {
        for (com.garrario.module_home.data.pojo.TradeBean trade : tradeAdapter.getData()) {
            trade.setSelected(bizType.equals(String.valueOf(trade.getId())));
        }
        tradeAdapter.notifyDataSetChanged();
        loadTrades();
    }

    public final void loadTrades() {
        // Always page 1, so the grid is replaced rather than appended to.
        postParam.setPageIndex(1);
        postParam.setBrandType(String.valueOf(brandType));
        postParam.setBizType(bizType);
        repository.searchBrands(postParam).observe(view, list -> {
            // A missing or empty result clears the grid with a null list instead of keeping the
            // previous trade's brands.
            if (list == null || list.getRecordList() == null || list.getRecordList().isEmpty())
                recordAdapter.setList(null);
            else recordAdapter.setList(list.getRecordList());
        });
    }

}

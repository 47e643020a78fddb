/*
 * Shows each organisation from a search as a single text row with its org name; items must be
 * SearchOrgsUnderGroup for the cast in convert to succeed.
 */
package app.home.list;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;

public class SearchResultAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public SearchResultAdapter() {
        super(R.layout.home_search_result_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        helper.setText(R.id.textView_1, ((SearchOrgsUnderGroup) o).getOrgName());
    }
}

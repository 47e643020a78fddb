/*
 * Shows the help content of the help list chosen in ShopServiceHelpActivity's spinner, indexing
 * activity.helpLists by the selected position.
 */
package app.shop.listener;

import android.view.View;
import android.widget.AdapterView;

import com.garrario.module_shop.activity.ShopServiceHelpActivity;
import com.garrario.module_shop.entity.HelpListBean;

import java.util.List;

public class ServiceHelpSpinnerListener implements  AdapterView.OnItemSelectedListener{
    public final ShopServiceHelpActivity activity;

    public ServiceHelpSpinnerListener(ShopServiceHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 选中时切换帮助说明内容展示
        List<HelpListBean> helpLists = activity.helpLists;
        // Skips the update when helpLists is null or shorter than the position, for example
        // position 3 with 3 lists.
        if (helpLists != null && helpLists.size() > position) {
            activity.showHelperList(activity.helpLists.get(position).getHelpContent());
        }
    }

    /**
     * Leaves the shown help content as it is when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

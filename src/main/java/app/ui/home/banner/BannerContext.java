/*
 * Holds a Banner view, its list of BannerBean items and an item listener, so that click handlers
 * such as BannerClickListener can reach them.
 */
package app.ui.home.banner;

import com.garrario.module_base.view.banner.BannerBean;
import com.youth.banner.Banner;

import java.util.List;

public class BannerContext<T> {
    public final Banner banner;
    public List<BannerBean> items;

    public BannerContext(Banner banner){
        this.banner = banner;
    }

    public BannerItemListener listener;

    public interface BannerItemListener {

    }

}

package shop.ui.binder;

import com.garrario.module_shop.entity.CommonItemBean;
import com.garrario.module_shop.entity.home.HomeBannerTopicBean;

/**
 * Banner广告实体类
 */
public class HomeBannerTopicItem extends CommonItemBean<HomeBannerTopicBean> {
}

package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.HelpListBean;

import java.util.List;

/**
 * @title: 帮助分类以及帮助列表
 */
public class HelpListType extends a_2<BaseResponse<List<HelpListBean>>> {
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public HelpListType(ShopRepository repository) {}
}

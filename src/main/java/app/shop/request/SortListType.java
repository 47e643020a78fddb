package app.shop.request;

import a.r.e.g0.a_2;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.sort.SortBean;

import java.util.List;

public class SortListType extends a_2<BaseResponse<List<SortBean>>> {
    /**
     * The repository argument is neither stored nor used by this constructor.
     */
    public SortListType(ShopRepository repository) {}
}

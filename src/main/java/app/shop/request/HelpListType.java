/*
 * Gson type token for a base response holding a list of help list beans, for generic
 * deserialization.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_shop.entity.HelpListBean;

import java.util.List;

/**
 * @title: 帮助分类以及帮助列表
 */
public class HelpListType extends TypeToken<BaseResponse<List<HelpListBean>>> {
    public HelpListType(ShopRepository repository) {}
}

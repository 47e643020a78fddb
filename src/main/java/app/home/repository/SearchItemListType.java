/*
 * Provides BaseResponse<SearchItemList> as a complete generic Type through TypeToken subclassing,
 * for deserialization.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_home.data.pojo.SearchItemList;

import com.google.gson.reflect.TypeToken;

public class SearchItemListType extends TypeToken<BaseResponse<SearchItemList>> {
    public SearchItemListType(OrgHomeRepository repository) {}
}

/*
 * Gson type token for a BaseResponse of NoveltyListBean; the constructor ignores its repository
 * argument.
 */
package app.publish.remote;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.NoveltyListBean;

public class NoveltyListType extends TypeToken<BaseResponse<NoveltyListBean>> {
    public NoveltyListType(CategoryOperationRepository repository) {}
}

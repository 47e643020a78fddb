/*
 * Gson type token that keeps the generic type BaseResponse of ProtocolInfoBean available at
 * runtime for parsing.
 */
package app.network.request;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_me.entity.ProtocolInfoBean;

public class ProtocolInfoRequest extends TypeToken<BaseResponse<ProtocolInfoBean>> {
    public ProtocolInfoRequest(NoveltyApiHolder holder) {
    }
}

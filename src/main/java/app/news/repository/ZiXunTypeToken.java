/*
 * Subclassing Gson's TypeToken keeps BaseResponse<ZiXunType> at runtime, so getType yields the
 * full generic type for JSON parsing.
 */
package app.news.repository;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_news.entity.ZiXunType;

/**
 * 资讯类别响应的类型信息
 */
public class ZiXunTypeToken extends TypeToken<BaseResponse<ZiXunType>> {
    public ZiXunTypeToken(NewsRepository repository) {
    }
}

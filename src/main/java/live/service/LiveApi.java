/*
 * Retrofit declarations for the live module's server calls. Every method takes the full request
 * URL through @Url and returns a Flowable of a BaseResponse wrapper, so callers choose the base
 * address per request.
 */
package live.service;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_live.entity.ForbiddenBean;
import com.garrario.module_live.entity.HomeLiveBean;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.entity.LiveDetailBean;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Flowable;

public interface LiveApi {

    @GET
    Flowable<BaseResponse<HomeLiveBean>> getHomeLive(@Url String url, @Query("orgId") String orgId);

    @GET
    Flowable<BaseResponse<HomeLiveItemBean>> getLiveItem(@Url String url, @Query("id") String id);

    /**
     * The map is sent as the request body, serialized by the converter the Retrofit instance is
     * built with.
     */
    @POST
    Flowable<BaseResponse<PageRecordList<HotVideoBean>>> getHotVideoList(@Url String url, @Body HashMap<String, String> params);

    /**
     * Each map entry becomes a query parameter of the request.
     */
    @GET
    Flowable<BaseResponse<HotVideoBean>> getHotVideoDetail(@Url String url, @QueryMap HashMap<String, String> params);

    /**
     * The live type goes out as the integer query parameter "type" next to the room id.
     */
    @GET
    Flowable<BaseResponse<LiveDetailBean>> getLiveDetail(@Url String url, @Query("roomId") String roomId, @Query("type") int liveType);

    @GET
    Flowable<BaseResponse<ForbiddenBean>> getForbiddenState(@Url String url, @Query("roomId") String roomId);

    @GET
    Flowable<BaseResponse<String>> getRoomInfo(@Url String url, @Query("roomId") String roomId);

    @GET
    Flowable<BaseResponse<Integer>> getRoomCount(@Url String url, @Query("roomId") String roomId);

    @GET
    Flowable<BaseResponse<Integer>> getRoomState(@Url String url, @Query("roomId") String roomId);

    /**
     * Takes a body that is already built, such as the JSON body the send listener creates from its
     * message, room id and sender map.
     */
    @POST
    Flowable<BaseResponse<String>> sendMessage(@Url String url, @Body RequestBody body);
}

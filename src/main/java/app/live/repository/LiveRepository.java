/*
 * Builds the live network requests: each method appends a fixed API path to the caller's host,
 * passes the room id through the API interface, and applies SchedulerTransformer so subscribers
 * get the response on the schedulers it picks.
 */
package app.live.repository;

import app.base.HttpRequestHelper;
import app.net.subscriber.SchedulerTransformer;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.LiveDetailBean;

import io.reactivex.Flowable;

import live.service.LiveApi;

public class LiveRepository extends HttpRequestHelper {

    /**
     * View models also call this interface directly for requests that have no method here.
     */
    public final LiveApi api = getApiService(LiveApi.class);

    public Flowable<BaseResponse<HomeLiveItemBean>> fetchHomeLive(String host, String roomId) {
        return api.getLiveItem(host + "/yzn/api/app/live/getLiveDetail", roomId)
                .compose(new SchedulerTransformer());
    }

    /**
     * Requests the room detail whose live status decides where the user is sent.
     */
    public Flowable<BaseResponse<LiveDetailBean>> fetchLiveDetail(String host, String roomId) {
        return api.getLiveDetail(host + "/yzn/api/live/publicService/getLiveDetails", roomId, 1)
                .compose(new SchedulerTransformer());
    }

}

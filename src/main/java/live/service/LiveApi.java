package live.service;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_live.entity.ForbiddenBean;
import com.garrario.module_live.entity.HomeLiveBean;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.entity.LiveDetailBean;

import java.util.HashMap;

import k.d0;

import o.d0.a_2;
import o.d0.f_2;
import o.d0.o_2;
import o.d0.t;
import o.d0.u;
import o.d0.x;

import g.b.b_2;

/**
 * Every method takes its full address from the caller as the first argument, so host and path are
 * chosen at each call site rather than here.
 */
public interface LiveApi {

    @f_2
    b_2<BaseResponse<HomeLiveBean>> getHomeLive(@x String url, @t("orgId") String orgId);

    @f_2
    b_2<BaseResponse<HomeLiveItemBean>> getLiveItem(@x String url, @t("id") String id);

    @o_2
    b_2<BaseResponse<PageRecordList<HotVideoBean>>> getHotVideoList(@x String url, @a_2 HashMap<String, String> params);

    @f_2
    b_2<BaseResponse<HotVideoBean>> getHotVideoDetail(@x String url, @u HashMap<String, String> params);

    /**
     * The live type goes out as an int under "type", while room ids stay strings.
     */
    @f_2
    b_2<BaseResponse<LiveDetailBean>> getLiveDetail(@x String url, @t("roomId") String roomId, @t("type") int liveType);

    @f_2
    b_2<BaseResponse<ForbiddenBean>> getForbiddenState(@x String url, @t("roomId") String roomId);

    @f_2
    b_2<BaseResponse<String>> getRoomInfo(@x String url, @t("roomId") String roomId);

    @f_2
    b_2<BaseResponse<Integer>> getRoomCount(@x String url, @t("roomId") String roomId);

    @f_2
    b_2<BaseResponse<Integer>> getRoomState(@x String url, @t("roomId") String roomId);

    /**
     * Takes an already built body rather than a map, so the caller must serialise the whole
     * payload first.
     */
    @o_2
    b_2<BaseResponse<String>> sendMessage(@x String url, @a_2 d0 body);
}

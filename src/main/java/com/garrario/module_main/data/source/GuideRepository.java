/*
 * Exposes the guide-page network interface as four Flowable streams: keyword search, label list,
 * per-platform label detail and label submission. The API proxy is created once in the constructor
 * through createApiNet. Every method composes its stream with RxSchedulers.io_main() before
 * returning it, so callers only subscribe.
 */
package com.garrario.module_main.data.source;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.LabelKanBean;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_main.data.net.GuidePagerApi;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideRepository extends AbsRepository {
    protected GuidePagerApi guideApi;

    public GuideRepository() {
        this.guideApi = createApiNet(GuidePagerApi.class);
    }

    public Flowable<BaseResponse<List<SearchBean>>> getGuideSearch(String type, String keyWord) {
        // Search parameters are gathered into a string map, serialized to JSON with Gson, then
        // passed through getParamsJson before the request is built.
        Map<String,String> map = new HashMap<>();
        map.put("type", type);
        map.put("keyword", keyWord);
        return guideApi.getGuideSearch(getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<LabelBean>>> getLabel() {
        return guideApi.getLabel().compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<LabelKanBean>> getLabelKanKan(String platFromId) {
        return guideApi.getLabelKanKan(platFromId).compose(RxSchedulers.io_main());
    }

    /**
     * Unlike getGuideSearch, the caller supplies the element string already formatted, and it goes
     * to getParamsJson unchanged.
     */
    public Flowable<BaseResponse<List<String>>> postEnterLabel(String platElements) {
        return guideApi.postEnterLabel(getParamsJson(platElements)).compose(RxSchedulers.io_main());
    }
}

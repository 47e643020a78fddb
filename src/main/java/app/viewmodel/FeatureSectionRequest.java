/*
 * Groups a list of feature categories into one UserSectionBean by category type name, then
 * publishes that bean to the given LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.AppFeatureCategoryDetailInfoQueryVos;
import com.garrario.module_base.entity.UserSectionBean;

import java.util.List;

public class FeatureSectionRequest extends BaseSubscriber<List<AppFeatureCategoryDetailInfoQueryVos>> {
    public final MutableLiveData liveData;

    public FeatureSectionRequest(UserViewModel viewModel, MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onData(List<AppFeatureCategoryDetailInfoQueryVos> data) {
        UserSectionBean bean = new UserSectionBean();
        // A null list throws NullPointerException here. Each category whose type name equals one
        // of the four fixed labels fills the matching section: common use, community application,
        // base or shop. Other names are skipped. If a label appears twice, the later category
        // overwrites the earlier one.
        for (AppFeatureCategoryDetailInfoQueryVos vo : data) {
            if ("常用功能".equals(vo.getTypeName())) {
                bean.setCommonUse(vo.getAppFeatureCategoryDetailInfoQueryVos());
            } else if ("社群应用".equals(vo.getTypeName())) {
                bean.setCommunityApplication(vo.getAppFeatureCategoryDetailInfoQueryVos());
            } else if ("基本功能".equals(vo.getTypeName())) {
                bean.setBase(vo.getAppFeatureCategoryDetailInfoQueryVos());
            } else if ("我的商城".equals(vo.getTypeName())) {
                bean.setShop(vo.getAppFeatureCategoryDetailInfoQueryVos());
            }
        }
        // Posted even for an empty list. Sections without a matching category keep the bean's
        // defaults.
        liveData.setValue(bean);
    }
}

/*
 * Holds the state of an order detail screen: a header list of two contact entries followed by
 * logistics traces, a logistics title, a dispatcher status, map markers and map bounds.
 * bindLogistics fills the header state from a logistics response, while RiderLocationCallback
 * fills locationList and mapBounds. Both write dispatcherStatus, so whichever runs last decides
 * its value.
 */
package app.shop.observer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.shop.request.ShopRepository;
import com.amap.api.maps.model.LatLngBounds;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.order.OrderHeadBean;
import com.garrario.module_shop.entity.order.OrderLocationInfoBean;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailViewModel extends BaseViewModel<ShopRepository> {

    public final MutableLiveData<List<Object>> headItems = new MutableLiveData<>();

    public final MutableLiveData<String> logisticsTitle = new MutableLiveData<>();

    public final MutableLiveData<Integer> dispatcherStatus = new MutableLiveData<>();

    public final MutableLiveData<List<OrderLocationInfoBean>> locationList = new MutableLiveData<>();

    public final MutableLiveData<LatLngBounds> mapBounds = new MutableLiveData<>();

    /**
     * Backing list reused on every bind. headItems is set to this same instance, so observers hold
     * a reference that the next bind clears and refills.
     */
    public final List<Object> items = new ArrayList<>();

    public OrderDetailViewModel(@androidx.annotation.NonNull Application application) {
        super(application);
    }


    public static void bindLogistics(OrderDetailViewModel viewModel, OrderLogisticsBean orderLogisticsBean) {
        // A null bean sets dispatcherStatus to -1 and returns early, leaving title and items as
        // they were; OrderLogisticsCallback passes null for error code 52014.
        if (orderLogisticsBean == null) {
            viewModel.dispatcherStatus.setValue(-1);
            return;
        }

        // Name and order number are joined with no separator: "Fast" and "123" give "Fast123". A
        // null part becomes the text "null".
        viewModel.logisticsTitle.setValue(orderLogisticsBean.getCapacityName() + orderLogisticsBean.getPlatOrderNumber());


        String dispatcherPhone = orderLogisticsBean.getDispatcherPhone();
        String riderLogo = orderLogisticsBean.getCapacityLogo();

        OrderHeadBean riderHead = new OrderHeadBean();
        riderHead.setHeadText(R.string.shop_contact_rider);
        riderHead.setIconUrl(riderLogo);
        riderHead.setPhoneNumber(dispatcherPhone);
        riderHead.setDefaultImg(R.mipmap.ic_rider_default);


        String brandLogo = orderLogisticsBean.getBrandLogo();
        String storePhone = orderLogisticsBean.getStorePhone();

        OrderHeadBean businessHead = new OrderHeadBean();
        businessHead.setHeadText(R.string.shop_contact_business);
        businessHead.setIconUrl(brandLogo);
        businessHead.setPhoneNumber(storePhone);
        businessHead.setDefaultImg(R.mipmap.ic_business_default);

        // The order is fixed: rider entry, business entry, then every trace. addAll throws if
        // getTraces returns null.
        viewModel.items.clear();
        viewModel.items.add(riderHead);
        viewModel.items.add(businessHead);
        viewModel.items.addAll(orderLogisticsBean.getTraces());

        viewModel.headItems.setValue(viewModel.items);
    }

}

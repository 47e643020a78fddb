package com.garrario.module_shop.entity.order;

import java.util.List;

/**
 * Delivery status of an order: the carrier (capacity) with its order number, the rider's and
 * the store's contact details, and the track entries in traces.
 */
public class OrderLogisticsBean {
    private String capacityName;
    private String platOrderNumber;
    private String capacityLogo;
    private String dispatcherPhone;
    private String brandLogo;
    private String storePhone;
    private List<OrderTrackVosBean> traces;

    public String getCapacityName() {
        return capacityName;
    }

    public String getPlatOrderNumber() {
        return platOrderNumber;
    }

    public String getCapacityLogo() {
        return capacityLogo;
    }

    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public List<OrderTrackVosBean> getTraces() {
        return traces;
    }

    /**
     * One track entry: what happened (acceptStation) and when (acceptTime, display text).
     */
    public static class OrderTrackVosBean {
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}

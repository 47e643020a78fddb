/*
 * One service offered with a product: a numeric id plus a title and detail text, stored and
 * returned unchanged.
 */
package com.garrario.module_shop.entity.detail;

public class ProductService {

    private String serviceDetails;
    /**
     * An int, so a service built without setServiceId reads as id 0.
     */
    private int serviceId;
    private String serviceTitle;

    public String getServiceDetails() {
        return serviceDetails;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceDetails(String serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }
}

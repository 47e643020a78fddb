package com.garrario.module_home.activity.register_merchant.event;

/**
 * Event posted on the merchant registration pages when the company (organisation) type changes;
 * type is the index of the chosen type. The "show saved data" observers receive it too but only
 * use it as a signal.
 */
public class EventMerApplicat {
    private int type;

    public EventMerApplicat(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

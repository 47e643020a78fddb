/*
 * Event payload holding one int flag; a receiver hides the legal-person section when it is 0.
 */
package com.garrario.module_home.activity.register_merchant.event;

public class EventMerAuth {

    int legal;

    public EventMerAuth(int legal) {
        this.legal = legal;
    }

    public int getLegal() {
        return legal;
    }

    public void setLegal(int legal) {
        this.legal = legal;
    }
}

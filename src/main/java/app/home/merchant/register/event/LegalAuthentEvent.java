/*
 * Event type for the register_merauthent_legal channel, carrying one int code.
 */
package app.home.merchant.register.event;

public class LegalAuthentEvent {
    public int code;

    public LegalAuthentEvent(int code) {
        this.code = code;
    }
}

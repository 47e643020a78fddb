/*
 * Marker event for the save-data channel; its code argument is discarded.
 */
package app.home.merchant.register.event;

public class ShowSaveEvent {
    public ShowSaveEvent(int code) {
    }
}

package app.shop.api;

import app.resources.UiConstants;

public interface ShopConstants {
    /**
     * Interface fields are implicitly public static final. This equals
     * UiConstants.refreshCartAction.
     */
    String sharedValue = UiConstants.refreshCartAction;
    String HOME_REFRESH_EVENT = "SWITCH_MAIN"; // back to the home tab (the old main screen's "SWITCH_MAIN" checked rb_home)

}

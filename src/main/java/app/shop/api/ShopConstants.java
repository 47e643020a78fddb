package app.shop.api;

import app.resources.UiConstants;

public interface ShopConstants {
    /**
     * Interface fields are implicitly public static final. This equals
     * UiConstants.refreshCartAction.
     */
    String sharedValue = UiConstants.refreshCartAction;

}

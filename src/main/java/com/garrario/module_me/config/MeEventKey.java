/*
 * Two string keys, "user_info" and "user_menu", named for refresh events.
 */
package com.garrario.module_me.config;

public interface MeEventKey {
    String REFRESH_USER_INFO = "user_info";
    String REFRESH_USER_MENU = "user_menu";
}

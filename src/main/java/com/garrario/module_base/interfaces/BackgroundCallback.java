/*
 * Single-method callback that hands over an untyped result, so each handler must cast data itself.
 */
package com.garrario.module_base.interfaces;

public interface BackgroundCallback {
    void handler(Object data);
}

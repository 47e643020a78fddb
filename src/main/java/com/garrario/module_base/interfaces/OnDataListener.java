/*
 * Listener with two argument-less events, so implementers receive only the signal and no data.
 */
package com.garrario.module_base.interfaces;

public interface OnDataListener {
    void onEndHomeData();
    void onHasInterested();
}

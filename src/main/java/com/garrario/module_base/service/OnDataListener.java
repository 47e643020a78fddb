package com.garrario.module_base.service;

/**
 * Told by the home preloading (IHomePreLoadingService.loadData) which page the start screen
 * should open once the data is in.
 */
public interface OnDataListener {

    /**
     * The home data is loaded: the main page can open.
     */
    void onEndHomeData();

    /**
     * The user has no organisation yet: the guide (search) page should open.
     */
    void onEndSearchData();
}

/*
 * Groups empty marker classes that give the header rows their own binder types.
 */
package com.garrario.module_shop.adapter.binder.search;

/**
 * 搜索
 */

public interface SearchViewType {

    class InterestHeadType {
    }


    class HistoryHeadType {

    }
}

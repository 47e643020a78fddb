package com.garrario.module_live;

/**
 * A list page that can be filtered by a search text: LiveBroadcastTypeActivity hands the typed key
 * to the page shown.
 */
public interface Search {

    void searchTitle(String key);
}

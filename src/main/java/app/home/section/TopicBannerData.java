/*
 * Holds a raw, untyped list of items for a topic banner.
 */
package app.home.section;

import java.util.List;

public class TopicBannerData {

    public List items;
}

package cn.brimetec.chat.kit.search;

import java.util.List;

/**
 * One kind of thing a search looks through; searchInternal runs on the search thread and returns
 * the hits for the keyword.
 */
public abstract class SearchableModule<R> {

    public abstract List<R> searchInternal(String keyword);
}

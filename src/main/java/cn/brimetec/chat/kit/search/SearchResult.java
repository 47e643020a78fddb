package cn.brimetec.chat.kit.search;

import java.util.List;

/**
 * The hits one module found.
 */
public class SearchResult {
    public SearchableModule module;
    public List<?> result;

    public SearchResult(SearchableModule module, List<?> result) {
        this.module = module;
        this.result = result;
    }
}

package app.modules.shop.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Polyphone dictionary for the city index: each pinyin reading maps to the words in which a
 * character takes that reading (loaded from the asset duoyin_zi.txt by the city picker).
 */
public final class PinyinDictionary {

    public static final Map<String, List<String>> dictionary = new HashMap<>();

    private PinyinDictionary() {
    }

    /**
     * The reading as it is appended to a name's pinyin: trimmed and lower case ("Chong " gives
     * "chong").
     */
    public static String normalize(String pinyin) {
        return pinyin == null ? "" : pinyin.trim().toLowerCase();
    }
}

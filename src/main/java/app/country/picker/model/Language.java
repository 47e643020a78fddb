package app.country.picker.model;

/**
 * The language the country list is loaded in. Each language has its own asset with the list.
 */
public enum Language {
    SIMPLIFIED_CHINESE("countries_zh_cn.json");

    /**
     * Name of the asset that holds the country list in this language.
     */
    public final String assetName;

    Language(String assetName) {
        this.assetName = assetName;
    }
}

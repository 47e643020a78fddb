package app.ui.text;

import java.util.regex.Pattern;

/**
 * Html text helpers.
 */
public final class HtmlUtils {

    /**
     * One markup tag, such as "<p>" or "</div>".
     */
    public static final Pattern TAG_PATTERN = Pattern.compile("<[^>]*>");

    private HtmlUtils() {
    }
}

/*
 * Holds a compiled regex for img tags that start with src and end with alt="". DOTALL lets a match
 * span newlines, and the lazy quantifier stops at the first closing alt.
 */
package app.shop.web;

import java.util.regex.Pattern;

public class HtmlPatterns {

    public static Pattern imgTagPattern = Pattern.compile("<img src=\".+?alt=\"\">", Pattern.DOTALL);

    static {
        Pattern.compile("\\s+$", Pattern.DOTALL);
    }

}

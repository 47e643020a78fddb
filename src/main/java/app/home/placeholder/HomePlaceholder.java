/*
 * An empty public class with no fields, methods or behaviour.
 */
package app.home.placeholder;

public class HomePlaceholder {
}

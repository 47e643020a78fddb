/*
 * Holds a public table of seven int ids as one static array.
 */
package app.shop.api;

public final class ThemeAttrs {

  public static final int[] ids = {
      2130969364,
      2130969618,
      2130969619,
      2130969620,
      2130969621,
      2130969999,
      2130970000,
  };
}

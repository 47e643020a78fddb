/*
 * Empty options type accepted by ListItemAdapter's constructor; it holds no fields.
 */
package app.dialog;

public class ListItemOptions {
}

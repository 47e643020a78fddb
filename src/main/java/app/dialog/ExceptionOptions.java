/*
 * Empty options type accepted by OrderExceptionAdapter's constructor; it holds no fields.
 */
package app.dialog;

public class ExceptionOptions {
}

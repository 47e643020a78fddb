/*
 * Empty argument holder with no fields and a constructor that does nothing.
 */
package app.home.trade;

public class TradeDialogArgs {
    public TradeDialogArgs() {
    }
}

/*
 * Wraps a single MerCompanyFragment reference in a final field, with no behaviour of its own.
 */
package app.home.merchant.register2;

public final class PageHolder {
    public final MerCompanyFragment page;

    public PageHolder(MerCompanyFragment merCompanyFragment) {
        this.page = merCompanyFragment;
    }
}

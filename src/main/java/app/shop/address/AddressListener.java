/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package app.shop.address;

public interface AddressListener {
}

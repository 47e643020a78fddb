/*
 * A marker type with no methods, held by ChooseConsultantDialog; that dialog casts it to
 * ConsultantPickListener before use.
 */
package app.shop.sku;

public interface ConsultantListener {
}

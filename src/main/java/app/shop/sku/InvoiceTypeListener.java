package app.shop.sku;

/**
 * @description:选择发票 类型
 */
public interface InvoiceTypeListener {
}

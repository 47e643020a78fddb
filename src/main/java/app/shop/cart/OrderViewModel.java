/*
 * Holds the state of an order being confirmed: the OrderSettlement, the chosen store, submission
 * params, invoice fields, and live data for store goods and messages. applyAddress copies a chosen
 * address onto the settlement field by field. A null address clears the settlement's address
 * object but keeps the name, phone and address fields copied earlier.
 */
package app.shop.cart;

import app.shop.observer.AddressViewModel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrario.module_shop.entity.address.AddressListBean;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.garrario.module_shop.entity.order.PostSubmitParams;

public class OrderViewModel extends ViewModel {

    /**
     * Must be set before applyAddress, which dereferences it unconditionally.
     */
    public OrderSettlement settlement;

    public int orderType = 0;
    public int payStatus = 0;
    /**
     * Text fields default to empty strings rather than null, except remark.
     */
    public String couponCode = "";
    public String orderId = "";

    public String storeName = "";
    public String deliveryTime = "";
    public int quantity = 0;
    public String invoiceTitle = "";
    public String remark;
    public String invoiceNo = "";
    public String note = "";
    public String extraInfo = "";

    public OrderViewModel(){
    }

    /**
     * Final so observers attached once keep seeing every later store selection.
     */
    public final MutableLiveData<OrderSettlement.StoreConfirmGoodInfoListBean> storeGoodsLive = new MutableLiveData<>();
    public OrderSettlement.StoreConfirmGoodInfoListBean selectedStore;
    public AddressViewModel2 repository;
    public final MutableLiveData<String> messageLive = new MutableLiveData<>();
    public PostSubmitParams submitParams;
    // invoice fields, filled from OrderInvoiceActivity's result (request 100) and copied into submitParams
    public int billStatus, billType, invoiceType;
    public String billName, billOrgName, billTaxNo, receiverEmail, bankAccountNo, bankName, userAddress, userPhone;

    /**
     * Because the fields are copied, later edits to the bean do not reach the settlement.
     */
    public void applyAddress(AddressListBean bean) {
        settlement.setAddress(bean);
        if(bean!=null){
            settlement.setName(bean.getName());
            settlement.setPhoneNumber(bean.getPhoneNumber());
            settlement.setProvince(bean.getProvince());
            settlement.setCity(bean.getCity());
            settlement.setRegion(bean.getRegion());
            settlement.setBuildingAddress(bean.getBuildingAddress());
            settlement.setDetailAddress(bean.getDetailAddress());
        }
    }

}

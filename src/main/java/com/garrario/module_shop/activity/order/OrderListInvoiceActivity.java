/*
 * Collects invoice details for one order and submits an invoice application through the view
 * model. The order id, number and price arrive as intent extras. The user picks a personal or
 * company invoice, which swaps the visible input panel, and hints flag an invalid email or tax
 * number while typing. Saved invoice history, when the view model emits it, prefills both panels
 * and picks the tab. A successful submit or the previous-step button finishes the activity with
 * result code -1 and returns its own launch intent with an extra added.
 */
package com.garrario.module_shop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.util.pure.Validator;
import com.garrario.module_shop.R;
import com.garrario.module_shop.activity.order.been.OrderDetailApplyBillVo;
import com.garrario.module_shop.entity.order.OrderInvoicebean;
import com.garrario.module_shop.vm.OrderInvoiceModel;

import java.util.List;

public class OrderListInvoiceActivity extends
        AbsLifecycleActivity<OrderInvoiceModel> implements
        View.OnClickListener {
    private TextView order_invoice_no, order_invoice_price;
    private TextView order_invoice_person;
    private TextView order_invoice_company;
    private LinearLayout order_invoice_person_lin;
    private LinearLayout order_invoice_company_lin;
    private EditText order_invoice_person_name;
    private EditText order_invoice_person_email;
    private TextView order_invoice_person_email_show;
    private EditText order_invoice_company_name;
    private EditText order_invoice_company_numble;
    private TextView order_invoice_company_numble_show;
    private EditText order_invoice_company_email;
    private TextView order_invoice_company_email_show;
    /**
     * Selected invoice kind: 0 is personal and 1 is company. It decides which panel setCurrentUI
     * shows when given null, and which branch the next-step handler validates and submits.
     */
    int type = 0;
    /**
     * Kept from the launch intent so it can go into the request body and be echoed back in the
     * result intent.
     */
    String orderId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_list_invoice;
    }

    @Override
    protected String getContentTitle() {
        return "申请发票";
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        String orderNo = getIntent().getStringExtra("orderNo");
        String orderPrice = getIntent().getStringExtra("orderPrice");
        order_invoice_no = findViewById(R.id.order_invoice_no);
        order_invoice_price = findViewById(R.id.order_invoice_price);
        order_invoice_no.setText(orderNo);
        order_invoice_price.setText("￥" + orderPrice);
        order_invoice_person = findViewById(R.id.order_invoice_person);
        order_invoice_company = findViewById(R.id.order_invoice_company);
        order_invoice_person.setOnClickListener(this);
        order_invoice_company.setOnClickListener(this);
        order_invoice_person_lin = findViewById(R.id.order_invoice_person_lin);
        order_invoice_company_lin = findViewById(R.id.order_invoice_company_lin);
        order_invoice_person_name = findViewById(R.id.order_invoice_person_name);
        order_invoice_person_email = findViewById(R.id.order_invoice_person_email);
        order_invoice_person_email_show = findViewById(R.id.order_invoice_person_email_show);
        order_invoice_company_numble_show = findViewById(R.id.order_invoice_company_numble_show);
        order_invoice_company_email_show = findViewById(R.id.order_invoice_company_email_show);
        order_invoice_person_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning hint is hidden only while the trimmed text passes Validator.isEmail.
                // It is re-checked after every edit, so any other content shows it.
                boolean isemail = Validator.isEmail(order_invoice_person_email.getText().toString().trim());
                order_invoice_person_email_show.setVisibility(isemail ? View.GONE : View.VISIBLE);
            }
        });
        order_invoice_company_name = findViewById(R.id.order_invoice_company_name);
        order_invoice_company_numble = findViewById(R.id.order_invoice_company_numble);
        order_invoice_company_email = findViewById(R.id.order_invoice_company_email);
        order_invoice_company_numble.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numble = order_invoice_company_numble.getText().toString().trim();
                // The tax number counts as valid only when the filter returns it unchanged. If the
                // filter strips or alters any character, the two strings differ and the warning
                // appears.
                String filterStr = Validator.enAndNumbleFilter(numble);
                order_invoice_company_numble_show.setVisibility(numble.equals(filterStr) ? View.GONE : View.VISIBLE);
            }
        });
        order_invoice_company_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isemail = Validator.isEmail(order_invoice_company_email.getText().toString().trim());
                order_invoice_company_email_show.setVisibility(isemail ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.next_step).setOnClickListener(this);
        findViewById(R.id.previous_step).setOnClickListener(this);
        // Applies the starting layout for type 0, so the personal tab and panel are selected
        // before any history arrives.
        setCurrentUI(null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each emission of the history list prefills the form. A null or empty list leaves the
        // current state untouched.
        mViewModel.getInvoiceHistory().observe(this, new Observer<List<OrderInvoicebean>>() {
            @Override
            public void onChanged(List<OrderInvoicebean> orderInvoicebeanList) {
                if (orderInvoicebeanList != null && orderInvoicebeanList.size() > 0) {
                    // Walks from last to first so entry 0 is applied last and wins. For example,
                    // with [company A, personal B], B fills the personal fields, then A fills the
                    // company fields and leaves the company panel visible.
                    for (int i = orderInvoicebeanList.size() - 1; i > -1; i--) {
                        setCurrentUI(orderInvoicebeanList.get(i));
                    }
                    // setCurrentUI with a bean follows the bean's type but never updates the type
                    // field, so the field is synced here to entry 0. Any non-zero history type
                    // maps to 1 (company).
                    type = orderInvoicebeanList.get(0).getType() == 0 ? 0 : 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Switching tabs only changes type and the visible panel. Text already typed in either
        // panel is kept.
        if (v.getId() == R.id.order_invoice_person) {//个人
            type = 0;
            setCurrentUI(null);
        } else if (v.getId() == R.id.order_invoice_company) {//单位
            type = 1;
            setCurrentUI(null);
        } else if (v.getId() == R.id.next_step) {//下一步
            LiveData<Boolean> liveData = null;
            if (type == 0) {//个人
                String userName = order_invoice_person_name.getText().toString().trim();
                String userEmail = order_invoice_person_email.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // name, name shorter than two characters, empty email, then invalid email.
                if (userName.isEmpty()) {
                    ToastUtils.showShort("您的姓名不能为空");
                    return;
                }
                if (userName.length() < 2) {
                    ToastUtils.showShort("您的姓名格式不对");
                    return;
                }
                if (userEmail.isEmpty()) {
                    ToastUtils.showShort("邮箱地址不能为空");
                    return;
                }
                if (!Validator.isEmail(userEmail)) {
                    ToastUtils.showShort("请输入正确的邮箱地址");
                    return;
                }
                // A personal request carries only name, email, bill type 0 and the order id; the
                // company fields stay unset.
                OrderDetailApplyBillVo body = new OrderDetailApplyBillVo();
                body.setBillName(userName);
                body.setBillType(0);
                body.setReceiverEmail(userEmail);
                body.setOrderId(orderId);
                liveData = mViewModel.postInvoiceApply(body);
                // On true, the activity returns its launch intent with orderId under result code
                // -1 and closes. On false, the form stays open for another attempt.
                liveData.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent i = getIntent();
                            i.putExtra("orderId", orderId);
                            setResult(-1, i);
                            finish();
                        }
                    }
                });
            } else {//企业
                String company = order_invoice_company_name.getText().toString().trim();
                // Company checks run in this order: empty name, name under two characters, empty
                // tax number, tax number altered by the filter, empty email, invalid email.
                if (company.isEmpty()) {
                    ToastUtils.showShort("企业不能为空");
                    return;
                }
                if (company.length() < 2) {
                    ToastUtils.showShort("企业格式不对");
                    return;
                }
                String numble = order_invoice_company_numble.getText().toString().trim();
                if (numble.isEmpty()) {
                    ToastUtils.showShort("纳税号不能为空");
                    return;
                }
                if (!numble.equals(Validator.enAndNumbleFilter(numble))) {
                    ToastUtils.showShort("请输入正确的纳税号");
                    return;
                }
                String companyEmail = order_invoice_company_email.getText().toString().trim();
                if (companyEmail.isEmpty()) {
                    ToastUtils.showShort("邮箱地址不能为空");
                    return;
                }
                if (!Validator.isEmail(companyEmail)) {
                    ToastUtils.showShort("请输入正确的邮箱地址");
                    return;
                }
                // A company request carries organisation name, tax number, email, bill type 1 and
                // the order id, but no personal name.
                OrderDetailApplyBillVo body = new OrderDetailApplyBillVo();
                body.setBillOrgName(company);
                body.setBillTaxNo(numble);
                body.setReceiverEmail(companyEmail);
                body.setBillType(1);
                body.setOrderId(orderId);
                liveData = mViewModel.postInvoiceApply(body);
                liveData.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent i = getIntent();
                            i.putExtra("orderId", orderId);
                            setResult(-1, i);
                            finish();
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.previous_step) {
            // Going back also reports result code -1. The returned launch intent gets billStatus 0
            // added and still holds the extras it was launched with.
            Intent i = getIntent();
            i.putExtra("billStatus", 0);
            setResult(-1, i);
            finish();
        }
    }

    /**
     * Styles the two tabs and toggles the panels. The selected tab gets a black background and
     * white text; the other gets the white stroked background and black text. With null it follows
     * the type field. With a history entry it follows that entry's type and also copies the
     * entry's values into the matching inputs: name and email, or organisation name, tax number
     * and email.
     */
    private void setCurrentUI(OrderInvoicebean orderInvoicebean) {
        //初次进来，或者第一次没有相关信息需要填写
        if (orderInvoicebean == null) {
            if (type == 0) {
                order_invoice_person_lin.setVisibility(View.VISIBLE);
                order_invoice_company_lin.setVisibility(View.GONE);
                order_invoice_person.setBackground(getResources().getDrawable(R.color.black));
                order_invoice_person.setTextColor(getResources().getColor(R.color.white));
                order_invoice_company.setBackground(getResources().getDrawable(R.drawable.backroud_white_stroke_blace_0_5));
                order_invoice_company.setTextColor(getResources().getColor(R.color.black));
            } else {
                order_invoice_person_lin.setVisibility(View.GONE);
                order_invoice_company_lin.setVisibility(View.VISIBLE);
                order_invoice_person.setBackground(getResources().getDrawable(R.drawable.backroud_white_stroke_blace_0_5));
                order_invoice_person.setTextColor(getResources().getColor(R.color.black));
                order_invoice_company.setBackground(getResources().getDrawable(R.color.black));
                order_invoice_company.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            //有相关信息的，呈现数据
            if (orderInvoicebean.getType() == 0) {
                order_invoice_person_lin.setVisibility(View.VISIBLE);
                order_invoice_company_lin.setVisibility(View.GONE);
                order_invoice_person.setBackground(getResources().getDrawable(R.color.black));
                order_invoice_person.setTextColor(getResources().getColor(R.color.white));
                order_invoice_company.setBackground(getResources().getDrawable(R.drawable.backroud_white_stroke_blace_0_5));
                order_invoice_company.setTextColor(getResources().getColor(R.color.black));
                order_invoice_person_name.setText(orderInvoicebean == null ? "" : orderInvoicebean.getName());
                // Setting the text fires the email watcher, so the email hint immediately reflects
                // the prefilled value.
                order_invoice_person_email.setText(orderInvoicebean == null ? "" : orderInvoicebean.getEmail());
            } else {
                order_invoice_person_lin.setVisibility(View.GONE);
                order_invoice_company_lin.setVisibility(View.VISIBLE);
                order_invoice_person.setBackground(getResources().getDrawable(R.drawable.backroud_white_stroke_blace_0_5));
                order_invoice_person.setTextColor(getResources().getColor(R.color.black));
                order_invoice_company.setBackground(getResources().getDrawable(R.color.black));
                order_invoice_company.setTextColor(getResources().getColor(R.color.white));
                order_invoice_company_name.setText(orderInvoicebean == null ? "" : orderInvoicebean.getOrgName());
                // Setting the text fires the tax-number watcher, so its hint reflects the
                // prefilled value right away.
                order_invoice_company_numble.setText(orderInvoicebean == null ? "" : orderInvoicebean.getTaxNo());
                order_invoice_company_email.setText(orderInvoicebean == null ? "" : orderInvoicebean.getEmail());
            }
        }
    }
}

/*
 * Collects invoice details for an order and either submits them to the shop API or hands them back
 * to the launching screen. The page has two forms. invoiceType 0 shows the electronic area, which
 * is split by billType into a person form (name and email) and a company form (name, tax number
 * and email). Any other invoiceType shows the upgrade area, which asks for title, tax number,
 * address, phone, bank, account number and email. initContentView binds the views, reads intent
 * extras into the fields and prefills the inputs. initData may then load saved invoice records
 * through fillInvoiceInfo. Each text watcher and type switch recomputes isFormValid to enable the
 * next button. onClick runs a stricter or looser set of checks per field before submitting or
 * returning a result.
 */
package com.garrario.module_shop.activity.order;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import app.org.UserSession;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;
import app.shop.sku.InvoiceTypeDialog;
import app.shop.sku.InvoiceTypeListener;
import app.shop.request.ShopRepository;
import app.shop.observer.InvoiceCallback;
import app.shop.observer.InvoiceViewModel;
import app.shop.observer.ToggleStringCallback;
import app.common.JsonUtils;
import app.util.AppUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_shop.activity.order.been.OrderDetailApplyBillVo;
import com.garrario.module_shop.entity.order.OrderInvoicebean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请开票页面
 * 
 */
public class OrderInvoiceActivity extends BaseMvpFragment<InvoiceViewModel> implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * View references assigned once in initContentView; every watcher, fillInvoiceInfo and onClick
     * read them, so none may run before initContentView has bound them.
     */
    public TextView personTypeButton;
    public TextView companyTypeButton;
    public LinearLayout personLayout;
    public LinearLayout companyLayout;
    public EditText personNameInput;
    public TextView personNameError;
    public EditText personEmailInput;
    public TextView personEmailError;
    public TextView companyNumberError;
    public TextView companyEmailError;

    /**
     * 开票类型：0个人 1企业
     */
    public int billType = 0;
    /**
     * Filled from the launching intent in initContentView and used only to prefill the inputs.
     * initData reads billName and billOrgName to decide whether to load saved records, and the
     * previous button is shown only when one of them is non-empty.
     */
    public String billName = "";
    public String billOrgName = "";
    public String billTaxNo = "";
    public String receiverEmail = "";
    /**
     * 开户账号
     */
    public String bankAccountNo = "";
    /**
     * 开户银行
     */
    public String bankName = "";
    /**
     * 发票类型：0 电子发票 1 升级
     */
    public int invoiceType = 0;
    /**
     * 企业地址
     */
    public String userAddress = "";
    /**
     * 企业电话
     */
    public String userPhone = "";
    /**
     * A non-empty orderNo makes the next button submit to the server for orderId; an empty or
     * absent one makes it return the entered values to the caller instead. orderPrice is only
     * displayed.
     */
    public String orderNo = "";
    public String orderId = "";
    public String orderPrice = "";
    /**
     * invoiceTypeView opens the type dialog; electronicArea and upgradeArea are toggled so exactly
     * one of them is visible after each type change with type 0 or 1.
     */
    public TextView invoiceTypeView;
    public View electronicArea;
    public View upgradeArea;
    /**
     * Inputs and error labels of the upgrade form, all read by isFormValid when invoiceType is not
     * 0.
     */
    public EditText invoiceTitleInput;
    public TextView invoiceTitleError;//企业名称
    public EditText invoiceNumberInput;
    public TextView invoiceNumberError;//企业税号;
    public EditText invoiceAddressInput;
    public TextView invoiceAddressError;
    public EditText invoicePhoneInput;
    public TextView invoicePhoneError;
    public EditText invoiceBankInput;
    public TextView invoiceBankError;
    public EditText invoiceBankNumberInput;
    public TextView invoiceBankNumberError;
    public EditText invoiceEmailInput;
    public TextView invoiceEmailError;
    public View orderNumberArea;
    public View invoiceAmountArea;
    public TextView orderNumberText;
    public TextView invoiceAmountText;
    /**
     * Inputs of the company variant of the electronic form, read by isFormValid when invoiceType
     * is 0 and billType is not 0.
     */
    public TextView companyNameError;
    public EditText companyNameInput;
    public EditText companyNumberInput;
    public EditText companyEmailInput;
    @Override
    public String getCenterTitleText() {
        // Supplies the title shown in the page header by the base class.
        return getString(cn.rongcloud.im.R.string.order_request_invoice);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window is shifted up instead of resized when the keyboard opens, so
        // the focused field in the long upgrade form stays visible without relayout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    @Override
    public int getContentLayout() {
        return R.layout.activity_order_invoice;
    }

    /**
     * 设置下一步按钮是否可用
     */
    private void setNextButtonEnabled(boolean enabled) {
        // Looks up the button on every call; behaves the same as updateNextButton, and both are
        // used interchangeably below.
        findViewById(R.id.next_step).setEnabled(enabled);
    }

    /**
     * Returns true only when every field of the form currently selected by invoiceType and
     * billType passes. It reads the EditTexts directly, not the bill* fields, and checks fields in
     * a fixed order, returning false at the first failure. This lets the watchers call it after
     * any single field changes. Example: invoiceType 0, billType 1, company name "Acme Trading",
     * tax number of 16 characters gives false at the length check before the email is looked at.
     */
    public final boolean isFormValid() {

        if (invoiceType == 0) {
            // 根据选择的发票类型选择对应的公司名称、统一社会信用代码和电子邮箱
            if (billType == 0) {
                // 个人发票：检查姓名和邮箱
                String name = AppUtils.getTrimmedText(personNameInput);
                String email = AppUtils.getTrimmedText(personEmailInput);

                // Person rule: name must have at least 2 characters after trimming, with no upper
                // limit here, and email must be non-empty and pass CommonUtils.isValidEmail.
                if (name.isEmpty()) {
                    return false;
                } else if (name.length() < 2) {
                    return false;
                } else if (email.isEmpty()) {
                    return false;
                } else {
                    return CommonUtils.isValidEmail(email);
                }
            } else {
                // 公司发票：检查公司名称、税号和邮箱
                String companyName = AppUtils.getTrimmedText(companyNameInput);

                // Company name must be 2 to 30 characters after trimming; a 1-character or
                // 31-character name stops the check here.
                if (companyName.isEmpty()) {
                    return false;
                } else if (companyName.length() < 2 || companyName.length() > 30) {
                    return false;
                } else {
                    String taxNumber = AppUtils.getTrimmedText(companyNumberInput);
                    if (taxNumber.isEmpty()) {
                        return false;
                    } else if (taxNumber.length() != 15 && taxNumber.length() != 17
                            && taxNumber.length() != 18 && taxNumber.length() != 20) {
                        return false;
                    } else if (!taxNumber.equals(CommonUtils.stripNonAlphanumeric(taxNumber))) {
                        return false;
                    }else {

                        String email = AppUtils.getTrimmedText(companyEmailInput);
                        if (email.isEmpty()) {
                            return false;
                        } else {
                            return CommonUtils.isValidEmail(email);
                        }
                    }
                }
            }
        } else {
            // 企业发票：检查发票抬头、统一社会信用代码、地址、电话、开户银行、账号和电子邮箱

            // 1. 检查发票抬头（企业名称）
            String invoiceTitle = AppUtils.getTrimmedText(invoiceTitleInput);
            if (invoiceTitle.isEmpty()) {
                return false;
            } else if (invoiceTitle.length() < 2 || invoiceTitle.length() > 30) {
                return false;
            } else {
                // 2. 检查统一社会信用代码
                String taxNumber = AppUtils.getTrimmedText(invoiceNumberInput);
                if (taxNumber.isEmpty()) {
                    return false;
                } else if (taxNumber.length() != 15 && taxNumber.length() != 17
                        && taxNumber.length() != 18 && taxNumber.length() != 20) {
                    return false;
                } else if (!taxNumber.equals(CommonUtils.stripNonAlphanumeric(taxNumber))) {
                    return false;
                } else {
                    // 3. 检查地址
                    String address = AppUtils.getTrimmedText(invoiceAddressInput);
                    if (address.isEmpty()) {
                        return false;
                    } else if (address.length() < 2 || address.length() > 50) {
                        return false;
                    } else {
                        // 4. 检查电话
                        String phone = AppUtils.getTrimmedText(invoicePhoneInput);
                        // The phone must equal its own extractDigits result, so any separator
                        // fails. Example: "010-12345678" reduces to "01012345678", differs and is
                        // rejected. "01012345678", with 11 digits, passes the 7-to-20 length
                        // range.
                        String cleanPhone = CommonUtils.extractDigits(phone);
                        if (phone.isEmpty()) {
                            return false;
                        } else if (!phone.equals(cleanPhone)) {
                            return false;
                        } else if (phone.length() < 7 || phone.length() > 20) {
                            return false;
                        } else {
                            // 5. 检查开户银行（必填）
                            String bank = invoiceBankInput.getText().toString().trim();
                            if (bank.isEmpty()) {
                                return false;
                            } else {
                                // 6. 检查账号（必填）
                                String bankNumber = invoiceBankNumberInput.getText().toString().trim();
                                if (bankNumber.isEmpty()) {
                                    return false;
                                } else {
                                    // 7. 检查电子邮箱
                                    String email = AppUtils.getTrimmedText(invoiceEmailInput);
                                    if (email.isEmpty()) {
                                        return false;
                                    } else {
                                        return CommonUtils.isValidEmail(email);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Gives the status view a retry handler bound to this page; skipped when the base class
        // created no status view.
        if (mStatusView != null) {
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        }

        // 初始化视图
        orderNumberArea = findViewById(R.id.order_number_area);
        invoiceAmountArea = findViewById(R.id.invoice_amount_area);
        orderNumberText = findViewById(R.id.order_number);
        invoiceAmountText = findViewById(R.id.invoice_amount);

        // 初始化按钮和布局
        personTypeButton = findViewById(R.id.order_invoice_person);
        companyTypeButton = findViewById(R.id.order_invoice_company);

        personTypeButton.setOnClickListener(this);
        companyTypeButton.setOnClickListener(this);

        personLayout = findViewById(R.id.order_invoice_person_lin);
        companyLayout = findViewById(R.id.order_invoice_company_lin);

        // 初始化个人发票相关视图
        personNameInput = findViewById(R.id.order_invoice_person_name);
        personNameError = findViewById(R.id.order_invoice_person_name_show);
        personEmailInput = findViewById(R.id.order_invoice_person_email);
        personEmailError = findViewById(R.id.order_invoice_person_email_show);

        companyNumberError = findViewById(R.id.order_invoice_company_numble_show);
        companyEmailError = findViewById(R.id.order_invoice_company_email_show);
        // 添加个人姓名输入监听器
        personNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(personNameInput);
                // The label is hidden for 2 to 30 characters. A 31-character name shows the error,
                // while isFormValid still accepts it because the person rule has no upper limit.
                if (!TextUtils.isEmpty(inputText) && inputText.length() >= 2 && inputText.length() <= 30) {
                    personNameError.setVisibility(View.GONE);
                } else {
                    personNameError.setVisibility(View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 添加个人邮箱输入监听器
        personEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(personEmailInput);
                // An empty email hides the label so a blank field is not flagged while typing.
                // isFormValid still returns false for it, so the button stays disabled.
                if ("".equals(inputText)) {
                    personEmailError.setVisibility(View.GONE);
                } else {
                    boolean isValid = CommonUtils.isValidEmail(inputText);
                    personEmailError.setVisibility(isValid ? View.GONE : View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        companyNameInput = findViewById(R.id.order_invoice_company_name);
        companyNameError = findViewById(R.id.order_invoice_company_name_show);
        companyNumberInput = findViewById(R.id.order_invoice_company_numble);
        companyEmailInput = findViewById(R.id.order_invoice_company_email);

        // 添加公司名称输入监听器
        companyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(companyNameInput);
                if (!TextUtils.isEmpty(inputText) && inputText.length() >= 2 && inputText.length() <= 30) {
                    companyNameError.setVisibility(View.GONE);
                } else {
                    companyNameError.setVisibility(View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 添加公司号码输入监听器
        companyNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(companyNumberInput);
                // Same rule as isFormValid for the tax number: unchanged by stripNonAlphanumeric
                // and a length of 15, 17, 18 or 20. An empty value fails the length test and shows
                // the label.
                String cleanText = CommonUtils.stripNonAlphanumeric(inputText);

                boolean isValid = inputText.equals(cleanText) &&
                        (inputText.length() == 15 || inputText.length() == 17 ||
                                inputText.length() == 18 || inputText.length() == 20);

                companyNumberError.setVisibility(isValid ? View.GONE : View.VISIBLE);
                boolean formValid = isFormValid();
                setNextButtonEnabled(formValid);
            }
        });

        // 添加公司邮箱输入监听器
        companyEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(companyEmailInput);
                if ("".equals(inputText)) {
                    companyEmailError.setVisibility(View.GONE);
                } else {
                    boolean isValid = CommonUtils.isValidEmail(inputText);
                    companyEmailError.setVisibility(isValid ? View.GONE : View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 初始化发票类型选择
        invoiceTypeView = findViewById(R.id.invoice_type);
        invoiceTypeView.setOnClickListener(this);

        // 初始化发票区域
        electronicArea = findViewById(R.id.area_electronic);
        upgradeArea = findViewById(R.id.area_upgrade);

        // 初始化企业发票输入框
        invoiceTitleInput = findViewById(R.id.invoice_title);
        invoiceTitleError = findViewById(R.id.invoice_title_show);
        invoiceNumberInput = findViewById(R.id.invoice_number);
        invoiceNumberError = findViewById(R.id.invoice_number_show);
        invoiceAddressInput = findViewById(R.id.invoice_address);
        invoiceAddressError = findViewById(R.id.invoice_address_show);
        invoicePhoneInput = findViewById(R.id.invoice_phone);
        invoicePhoneError = findViewById(R.id.invoice_phone_show);
        invoiceBankInput = findViewById(R.id.invoice_bank);
        invoiceBankError = findViewById(R.id.invoice_bank_show);
        invoiceBankNumberInput = findViewById(R.id.invoice_bank_number);
        invoiceBankNumberError = findViewById(R.id.invoice_bank_number_show);
        invoiceEmailInput = findViewById(R.id.invoice_email);
        invoiceEmailError = findViewById(R.id.invoice_email_show);

        // 添加发票抬头输入监听器
        invoiceTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(invoiceTitleInput);
                if (!TextUtils.isEmpty(inputText) && inputText.length() >= 2 && inputText.length() <= 30) {
                    invoiceTitleError.setVisibility(View.GONE);
                } else {
                    invoiceTitleError.setVisibility(View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 添加发票号码输入监听器
        invoiceNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(invoiceNumberInput);
                String cleanText = CommonUtils.stripNonAlphanumeric(inputText);

                boolean isValid = inputText.equals(cleanText) &&
                        (inputText.length() == 15 || inputText.length() == 17 ||
                                inputText.length() == 18 || inputText.length() == 20);

                invoiceNumberError.setVisibility(isValid ? View.GONE : View.VISIBLE);
                boolean formValid = isFormValid();
                setNextButtonEnabled(formValid);
            }
        });

        // 添加地址输入监听器
        invoiceAddressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(invoiceAddressInput);
                if (!TextUtils.isEmpty(inputText) && inputText.length() >= 2 && inputText.length() <= 50) {
                    invoiceAddressError.setVisibility(View.GONE);
                } else {
                    invoiceAddressError.setVisibility(View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 添加电话输入监听器
        invoicePhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(invoicePhoneInput);
                String cleanText = CommonUtils.extractDigits(inputText);

                // The label is hidden only for 7 to 20 characters that are all digits. Example:
                // "12345" is digits-only but too short, so the label shows.
                boolean isValid = !inputText.isEmpty() &&
                        inputText.equals(cleanText) &&
                        inputText.length() >= 7 &&
                        inputText.length() <= 20;

                invoicePhoneError.setVisibility(isValid ? View.GONE : View.VISIBLE);
                boolean formValid = isFormValid();
                setNextButtonEnabled(formValid);
            }
        });

        // 添加开户银行输入监听器
        invoiceBankInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(invoiceBankInput);
                if (!TextUtils.isEmpty(inputText) && inputText.length() >= 2 && inputText.length() <= 30) {
                    invoiceBankError.setVisibility(View.GONE);
                } else {
                    invoiceBankError.setVisibility(View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 添加账号输入监听器
        invoiceBankNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(invoiceBankNumberInput);
                // The account-number label uses 8 to 30 characters, while isFormValid only
                // requires it to be non-empty.
                if (!TextUtils.isEmpty(inputText) && inputText.length() >= 8 && inputText.length() <= 30) {
                    invoiceBankNumberError.setVisibility(View.GONE);
                } else {
                    invoiceBankNumberError.setVisibility(View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 添加电子邮箱输入监听器
        invoiceEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = AppUtils.getTrimmedText(invoiceEmailInput);
                if ("".equals(inputText)) {
                    invoiceEmailError.setVisibility(View.GONE);
                } else {
                    boolean isValid = CommonUtils.isValidEmail(inputText);
                    invoiceEmailError.setVisibility(isValid ? View.GONE : View.VISIBLE);
                }
                boolean isValid = isFormValid();
                setNextButtonEnabled(isValid);
            }
        });

        // 初始化数据
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so these fields can become null despite
        // their "" initial values. The TextUtils.isEmpty checks below and in initData treat null
        // and "" alike.
        orderNo = intent.getStringExtra("orderNo");
        orderId = intent.getStringExtra("orderId");
        orderPrice = intent.getStringExtra("orderPrice");
        intent.getIntExtra("billStatus", 0);
        // billType and invoiceType default to 0, so a bare intent opens the electronic person
        // form.
        billType = intent.getIntExtra("billType", 0);
        billName = intent.getStringExtra("billName");
        billOrgName = intent.getStringExtra("billOrgName");
        billTaxNo = intent.getStringExtra("billTaxNo");
        receiverEmail = intent.getStringExtra("receiverEmail");
        bankAccountNo = intent.getStringExtra("bankAccountNo");
        userAddress = intent.getStringExtra("userAddress");
        bankName = intent.getStringExtra("bankName");
        userPhone = intent.getStringExtra("userPhone");
        invoiceType = intent.getIntExtra("invoiceType", 0);

        // 显示订单号
        if (!TextUtils.isEmpty(orderNo)) {
            orderNumberArea.setVisibility(View.VISIBLE);
            orderNumberText.setText(orderNo);
        } else {
            orderNumberArea.setVisibility(View.GONE);
        }

        // 显示订单金额（带￥符号）
        if (!TextUtils.isEmpty(orderPrice)) {
            invoiceAmountArea.setVisibility(View.VISIBLE);
            // Example: orderPrice "99.00" is shown as "￥99.00"; the price text is shown exactly as
            // passed, without formatting.
            invoiceAmountText.setText(AppUtils.stringToBuilder("\uffe5")
                    .append(orderPrice).toString());
        } else {
            invoiceAmountArea.setVisibility(View.GONE);
        }

        // 根据发票类型设置UI,0=电子，1=升级
        if (invoiceType == 0) {
            invoiceTypeView.setText(getString(cn.rongcloud.im.R.string.choose_invoice_electronic));
            electronicArea.setVisibility(View.VISIBLE);
            upgradeArea.setVisibility(View.GONE);

            // 根据开票类型填充电子发票信息
            if (billType == 0) {
                // 个人发票信息
                if (!TextUtils.isEmpty(billName)) {
                    personNameInput.setText(billName);
                }
                personEmailInput.setText(receiverEmail);
            } else {
                // 公司发票信息
                companyNameInput.setText(billOrgName);
                companyNumberInput.setText(billTaxNo);
                companyEmailInput.setText(receiverEmail);
            }
        } else {
            // 升级发票设置
            invoiceTypeView.setText(getString(cn.rongcloud.im.R.string.choose_invoice_upgrade));
            electronicArea.setVisibility(View.GONE);
            upgradeArea.setVisibility(View.VISIBLE);

            // 填充升级发票数据
            invoiceTitleInput.setText(billOrgName);
            invoiceNumberInput.setText(billTaxNo);
            invoiceAddressInput.setText(userAddress);
            invoicePhoneInput.setText(userPhone);
            invoiceBankInput.setText(bankName);
            invoiceBankNumberInput.setText(bankAccountNo);
            invoiceEmailInput.setText(receiverEmail);
        }

        // 显示上一步按钮
        if (!TextUtils.isEmpty(billName) || !TextUtils.isEmpty(billOrgName)) {
            findViewById(R.id.previous_step).setVisibility(View.VISIBLE);
        }

        // 设置底部按钮监听器
        findViewById(R.id.next_step).setOnClickListener(this);
        findViewById(R.id.previous_step).setOnClickListener(this);
        // With null data only the person/company toggle styling and visible layout are applied
        // from billType; no text is changed.
        fillInvoiceInfo(null);
        // 应用背景样式
        BaseStyleBean baseStyle = app.attrs.AppUtils.sBaseStyle;
        if (baseStyle != null && baseStyle.isBackground()) {
            String imgUrl = app.attrs.AppUtils.sBaseStyle.getBackground();

            // 需要排除背景变更的视图ID
            int[] excludedIds = {R.id.order_invoice_person, R.id.invoice_type, R.id.next_step, R.id.previous_step};
            Drawable bgDrawableFinal = ViewBackgroundHelper.TRANSPARENT_DRAWABLE;
            // 将int[]转换为List<Integer>
            ArrayList<Integer> excludedIdList = new ArrayList<>();
            for (int id : excludedIds) {
                excludedIdList.add(id);
            }

            // 应用透明背景（除排除列表外的所有视图）
            ViewGroup rootView = findViewById(android.R.id.content);
            ViewBackgroundHelper.applyTransparentBackgroundExcept(rootView, excludedIdList);

            // 加载背景图片
            ViewBackgroundHelper.loadBackgroundImage(rootView, imgUrl);
        }
    }

    /**
     * With null, applies billType to the toggle buttons and shows the matching layout. With a
     * record, it fills the form named by the record's own invoice type, not the page's
     * invoiceType. For an electronic record it also overwrites billType from the record. For an
     * upgrade record it fills the upgrade inputs but leaves billType, invoiceType and the visible
     * area unchanged.
     */
    public final void fillInvoiceInfo(OrderInvoicebean data) {
        if (data == null) {
            // The selected toggle gets a black background with white text and the other a white
            // outlined background with black text; the same pairs are repeated in the record
            // branch below.
            if (billType == 0) {
                personLayout.setVisibility(View.VISIBLE);
                companyLayout.setVisibility(View.GONE);
                personTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.color.black));
                personTypeButton.setTextColor(DisplayUtils.getColorCompat(io.rong.recognizer.R.color.white));
                companyTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.drawable.background_white_stroke_666));
                companyTypeButton.setTextColor(DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.black));
            } else {
                personLayout.setVisibility(View.GONE);
                companyLayout.setVisibility(View.VISIBLE);
                personTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.drawable.background_white_stroke_666));
                personTypeButton.setTextColor(DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.black));
                companyTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.color.black));
                companyTypeButton.setTextColor(DisplayUtils.getColorCompat(io.rong.recognizer.R.color.white));
            }
        } else {
            if (data.getInvoiceType() == 0) {
                // billType is taken from the record before styling so a later toggle-dependent
                // check such as isFormValid reads the company or person rules that match the
                // filled fields.
                billType = data.getType();
                if (data.getType() == 0) {
                    personLayout.setVisibility(View.VISIBLE);
                    companyLayout.setVisibility(View.GONE);
                    personTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.color.black));
                    personTypeButton.setTextColor(DisplayUtils.getColorCompat(io.rong.recognizer.R.color.white));
                    companyTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.drawable.background_white_stroke_666));
                    companyTypeButton.setTextColor(DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.black));
                    personNameInput.setText(data.getName());
                    personEmailInput.setText(data.getEmail());
                } else {
                    personLayout.setVisibility(View.GONE);
                    companyLayout.setVisibility(View.VISIBLE);
                    personTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.drawable.background_white_stroke_666));
                    personTypeButton.setTextColor(DisplayUtils.getColorCompat(cn.rongcloud.im.R.color.black));
                    companyTypeButton.setBackground(DisplayUtils.getDrawableById(cn.rongcloud.im.R.color.black));
                    companyTypeButton.setTextColor(DisplayUtils.getColorCompat(io.rong.recognizer.R.color.white));
                    companyNameInput.setText(data.getOrgName());
                    companyNumberInput.setText(data.getTaxNo());
                    companyEmailInput.setText(data.getEmail());
                }
            } else {
                invoiceTitleInput.setText(data.getOrgName());
                invoiceNumberInput.setText(data.getTaxNo());
                invoiceAddressInput.setText(data.getUserAddress());
                invoicePhoneInput.setText(data.getUserPhone());
                invoiceBankInput.setText(data.getBankName());
                invoiceBankNumberInput.setText(data.getBankAccountNo());
                invoiceEmailInput.setText(data.getEmail());
            }
            // Explicitly refreshes the button after filling, since the form may be valid only
            // after the last field is set.
            updateNextButton(isFormValid());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // 没有传入开票信息时，加载已保存的开票信息
        if ((billName == null || "".equals(billName)) && (billOrgName == null || "".equals(billOrgName))) {

            // The request result reaches this page through liveData: InvoiceCallback is given the
            // LiveData, and the observer below, bound to this page's lifecycle, reacts to whatever
            // list it carries.
            MutableLiveData<List<OrderInvoicebean>> liveData = new MutableLiveData<>();
            Flowable stream = AppUtils.applySchedulers(
                    viewModel.repository.shopApi.getInvoiceList(UserSession.SessionHolder.INSTANCE.userId));
            InvoiceCallback callback = new InvoiceCallback(viewModel, 0, viewModel.self, liveData);
            stream.subscribe(callback);
            // The callback is also registered with the view model through addDisposable, alongside
            // the subscription made on the line above.
            viewModel.addDisposable(callback);
            liveData.observe(OrderInvoiceActivity.this, myData -> {
                if (myData != null && myData.size() > 0) {
                    // Records are applied in list order, so for the same form a later record
                    // overwrites an earlier one. Example: a list of a person record then a company
                    // record ends with billType 1 and the company layout shown, while the person
                    // inputs still hold the first record.
                    for (OrderInvoicebean data : myData) {
                        fillInvoiceInfo(data);
                    }
                }
            });
        }
    }
    /**
     * Same effect as setNextButtonEnabled; called from fillInvoiceInfo and the toggle clicks.
     */
    public final void updateNextButton(boolean isValid) {
        findViewById(R.id.next_step).setEnabled(isValid);
    }


    @Override
    public void onClick(View v) {
        // Switching person/company sets billType first, because both the restyle in
        // fillInvoiceInfo and isFormValid read it. Entered text in the hidden layout is kept.
        if (v.getId() == R.id.order_invoice_person) {
            billType = 0;
            fillInvoiceInfo(null);
            updateNextButton(isFormValid());
        } else if (v.getId() == R.id.order_invoice_company) {
            billType = 1;
            fillInvoiceInfo(null);
            updateNextButton(isFormValid());
        } else if (v.getId() == R.id.next_step) {
            // 提交开票申请
            if (invoiceType == 0) {
                if (billType == 0) {
                    // 个人发票
                    String name = AppUtils.getTrimmedText(personNameInput);
                    String email = AppUtils.getTrimmedText(personEmailInput);

                    // Person name must be non-empty and at least 2 characters; email must be
                    // non-empty and pass isValidEmail.
                    if (name.isEmpty()) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.your_name_cannot_be_empty));
                        return;
                    }else if(name.length() < 2){
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.your_name_format_error));
                        return;
                    }
                    if (email.isEmpty()) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.email_address_empty));
                        return;
                    }

                    if (!CommonUtils.isValidEmail(email)) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.input_right_email_address));
                        return;
                    }

                    // With an order number the values go to the server through submitInvoiceApply
                    // for orderId. Without one they are returned to the caller, which can store
                    // them and pass them back as extras later.
                    if (!TextUtils.isEmpty(orderNo)) {
                        OrderDetailApplyBillVo vo = new OrderDetailApplyBillVo();
                        vo.setOrderId(orderId);
                        vo.setInvoiceType(invoiceType);
                        vo.setBillType(0);
                        vo.setBillName(name);
                        vo.setReceiverEmail(email);
                        submitInvoiceApply(vo);
                    } else {
                        // The launching intent is reused as the result. Its existing extras stay,
                        // and the keys written here are the same ones initContentView reads, so
                        // reopening the page with this intent restores the entered form.
                        Intent intent = getIntent();
                        intent.putExtra("invoiceType", invoiceType);
                        intent.putExtra("billStatus", 1);
                        intent.putExtra("billType", 0);
                        intent.putExtra("billName", name);
                        intent.putExtra("receiverEmail", email);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // 公司发票
                    String companyName = AppUtils.getTrimmedText(companyNameInput);
                    if (companyName.isEmpty()) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.enterprise_cannot_be_empty));
                        return;
                    }
                    // Company name is checked for at least 2 characters here; the 30-character
                    // limit applies only to the label and button state.
                    if(companyName.length() < 2){
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.enterprise_format_error));
                        return;
                    }

                    String companyNumber = AppUtils.getTrimmedText(companyNumberInput);
                    if (companyNumber.isEmpty()) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.company_id_cannot_be_empty));
                        return;
                    }
                    // Only the character rule is enforced on submit; the 15/17/18/20 length rule
                    // lives in isFormValid and the watcher.
                    String cleanText = CommonUtils.stripNonAlphanumeric(companyNumber);
                    if (!companyNumber.equals(cleanText)) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.input_right_company_id));
                        return;
                    }
                    String companyEmail = AppUtils.getTrimmedText(companyEmailInput);
                    if (companyEmail.isEmpty()) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.email_address_empty));
                        return;
                    }
                    if (!CommonUtils.isValidEmail(companyEmail)) {
                        ToastUtils.showShort(getString(cn.rongcloud.im.R.string.input_right_email_address));
                        return;
                    }
                    if (!TextUtils.isEmpty(orderNo)) {
                        OrderDetailApplyBillVo vo = new OrderDetailApplyBillVo();
                        vo.setOrderId(orderId);
                        vo.setInvoiceType(invoiceType);
                        vo.setBillType(1);
                        vo.setBillOrgName(companyName);
                        vo.setBillTaxNo(companyNumber);
                        vo.setReceiverEmail(companyEmail);
                        submitInvoiceApply(vo);
                    } else {
                        Intent intent = getIntent();
                        intent.putExtra("billStatus", 1);
                        intent.putExtra("invoiceType", invoiceType);
                        intent.putExtra("billType", 1);
                        intent.putExtra("billOrgName", companyName);
                        intent.putExtra("billTaxNo", companyNumber);
                        intent.putExtra("receiverEmail", companyEmail);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } else {

                // Upgrade form: every field must be non-empty. Title needs at least 2 characters,
                // the tax number must survive stripNonAlphanumeric unchanged, and the email must
                // be valid. Address and phone are checked only for being non-empty here.
                String invoiceTitle = AppUtils.getTrimmedText(invoiceTitleInput);

                if (invoiceTitle.isEmpty()) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_title_no_null));
                    return;
                } else if (invoiceTitle.length() < 2) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_title_no_fotmat));
                    return;
                }

                String taxNumber = AppUtils.getTrimmedText(invoiceNumberInput);
                if (taxNumber.isEmpty()) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_number_no_null));
                    return;
                }
                String cleanText = CommonUtils.stripNonAlphanumeric(taxNumber);
                if (!taxNumber.equals(cleanText)) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_number_no_fotmat));
                    return;
                }
                String address = AppUtils.getTrimmedText(invoiceAddressInput);
                if (address.isEmpty()) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_address_no_null));
                    return;
                }

                String phone = AppUtils.getTrimmedText(invoicePhoneInput);
                if (phone.isEmpty()) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_phone_no_null));
                    return;
                }

                String bank = AppUtils.getTrimmedText(invoiceBankInput);
                if (bank.isEmpty()) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_bank_no_null));
                    return;
                }

                String bankNumber = AppUtils.getTrimmedText(invoiceBankNumberInput);
                if (bankNumber.isEmpty()) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_bank_number_no_null));
                    return;
                }

                String email = AppUtils.getTrimmedText(invoiceEmailInput);

                if (email.isEmpty()) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_email_no_null));
                    return;
                }

                if (!CommonUtils.isValidEmail(email)) {
                    ToastUtils.showShort(getString(cn.rongcloud.im.R.string.invoice_email_no_format));
                    return;
                }

                // The upgrade application is always sent with billType 1, together with the bank,
                // address and phone fields that the electronic variants omit.
                if (!TextUtils.isEmpty(orderNo)) {
                    if (!TextUtils.isEmpty(orderNo)) {
                        OrderDetailApplyBillVo vo = new OrderDetailApplyBillVo();
                        vo.setOrderId(orderId);
                        vo.setInvoiceType(invoiceType);
                        vo.setBillType(1);
                        vo.setBillOrgName(invoiceTitle);
                        vo.setBillTaxNo(taxNumber);
                        vo.setReceiverEmail(email);
                        vo.setBankAccountNo(bankNumber);
                        vo.setBankName(bank);
                        vo.setUserAddress(address);
                        vo.setUserPhone(phone);
                        submitInvoiceApply(vo);
                    }
                } else {
                    // The upgrade result writes no billType extra, so a billType already in the
                    // launching intent stays as it was.
                    Intent intent = getIntent();
                    intent.putExtra("billStatus", 1);
                    intent.putExtra("invoiceType", invoiceType);
                    intent.putExtra("billOrgName", invoiceTitle);
                    intent.putExtra("billTaxNo", taxNumber);
                    intent.putExtra("receiverEmail", email);
                    intent.putExtra("bankAccountNo", bankNumber);
                    intent.putExtra("bankName", bank);
                    intent.putExtra("userAddress", address);
                    intent.putExtra("userPhone", phone);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else if (v.getId() == R.id.previous_step) {
            // Returns RESULT_OK with billStatus 0 and every text extra set to "", keeping only
            // invoiceType. A caller reading this result sees the invoice data as cleared, and
            // reopening with this intent hides the previous button again.
            Intent intent = getIntent();
            intent.putExtra("billStatus", 0);
            intent.putExtra("billOrgName", "");
            intent.putExtra("billTaxNo", "");
            intent.putExtra("receiverEmail", "");
            intent.putExtra("billName", "");
            intent.putExtra("receiverEmail", "");
            intent.putExtra("invoiceType", invoiceType);
            intent.putExtra("bankAccountNo", "");
            intent.putExtra("bankName", "");
            intent.putExtra("userAddress", "");
            intent.putExtra("userPhone", "");
            setResult(RESULT_OK, intent);
            finish();

        } else if (v.getId() == R.id.invoice_type) {
            // 显示发票类型选择弹窗
            InvoiceTypeDialog typeDialog = new InvoiceTypeDialog(this, invoiceType);
            typeDialog.setGravity(Gravity.BOTTOM);
            typeDialog.listener = new InvoiceTypeCallback() {
                @Override
                public void invoiceTypeSelected(int type) {
                    // invoiceType is stored before the areas change so the isFormValid call at the
                    // end validates the newly shown form.
                    invoiceType = type;

                    // Only 0 and 1 switch the visible area and label. Any other value would still
                    // be stored and validated as the upgrade form by isFormValid, while the areas
                    // stay as they were.
                    if (invoiceType == 0) {
                        invoiceTypeView.setText(getString(cn.rongcloud.im.R.string.choose_invoice_electronic));
                        electronicArea.setVisibility(View.VISIBLE);
                        upgradeArea.setVisibility(View.GONE);
                    } else if (invoiceType == 1) {
                        invoiceTypeView.setText(getString(cn.rongcloud.im.R.string.choose_invoice_upgrade));
                        electronicArea.setVisibility(View.GONE);
                        upgradeArea.setVisibility(View.VISIBLE);
                    }

                    boolean isValid = isFormValid();
                    setNextButtonEnabled(isValid);
                }
            };
            typeDialog.show();
        }
    }
    /**
     * Serializes vo to JSON, wraps it with buildJsonBody and sends it through applyBill on the
     * schedulers from AppUtils.applySchedulers. ToggleStringCallback reports through liveData. On
     * true the page returns RESULT_OK with orderId added to the launching intent and finishes;
     * false or no value leaves the page open so the user can retry.
     */
    public final void submitInvoiceApply(OrderDetailApplyBillVo vo) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ShopRepository repository = viewModel.repository;
        String json = JsonUtils.toJson(vo);
        Flowable stream = AppUtils.applySchedulers(
                repository.shopApi.applyBill(repository.buildJsonBody(json)));
        ToggleStringCallback callback = new ToggleStringCallback(viewModel, 1, viewModel.self, true, true, liveData);
        stream.subscribe(callback);
        viewModel.addDisposable(callback);
        // The observer is tied to this page's lifecycle, so a result arriving after the page is
        // destroyed is not delivered here.
        liveData.observe(OrderInvoiceActivity.this, success -> {
            if (success){
                Intent intent = getIntent();
                intent.putExtra("orderId", orderId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * What InvoiceTypeDialog calls with the picked type: 0 electronic, 1 VAT.
     */
    public abstract class InvoiceTypeCallback implements InvoiceTypeListener {
        /**
         * Receives the type the user picked in InvoiceTypeDialog; the anonymous subclass in
         * onClick stores it in invoiceType and switches the visible form.
         */
        public abstract void invoiceTypeSelected(int type);
    }
}

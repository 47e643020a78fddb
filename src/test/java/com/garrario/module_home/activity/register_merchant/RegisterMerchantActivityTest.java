package com.garrario.module_home.activity.register_merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.interfaces.service.ISkipToReMerService;
import com.garrario.module_home.entity.enterprise.MerJoinParam;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base.util.AppContextHolder;
import app.common.JsonUtils;
import app.home.HomeSteps;
import app.home.merchant.register.JoinPagerAdapter;
import app.home.merchant.register2.MerAuthentFragment;
import app.home.merchant.register2.MerCompanyFragment;
import app.home.merchant.register2.MerchantApplicantFragment;
import app.host.Screens;
import app.ui.widget.PickedPhotos;
import server.Server;

/** Register as a merchant: the three-step form the "me" page's merchant entry opens, then the application. */
@RunWith(RobolectricTestRunner.class)
public class RegisterMerchantActivityTest {

    /** Signs in and opens the form as the "me" page's entry does (service /home/skip_to_memer, then its page data). */
    private static RegisterMerchantActivity openForm() {
        Activity landing = Screens.start(HomeSteps.signInToLanding());
        ((ISkipToReMerService) ARouter.getInstance().build("/home/skip_to_memer").navigation()).skipToReMer(landing);
        Intent[] next = new Intent[1];
        assertTrue("form opened", HomeSteps.await(() -> (next[0] = Screens.nextStarted()) != null));
        assertEquals(RegisterMerchantActivity.class.getName(), next[0].getComponent().getClassName());
        RegisterMerchantActivity form = (RegisterMerchantActivity) Screens.start(next[0]);
        form.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        return form;
    }

    /** Step index of the pager: 0 company, 1 applicant, 2 authentication. */
    @SuppressWarnings("unchecked")
    private static <T> T page(RegisterMerchantActivity form, int index) {
        return (T) ((JoinPagerAdapter) form.viewPager.getAdapter()).pages[index];
    }

    /** Taps a field that opens a bottom list, then the list's row at position. */
    private static void pick(View field, int position) {
        field.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.bottom_Recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(io.rong.sight.R.id.tv_content).performClick();
    }

    /** Step 1: company, address (first of the picker), type "单体商户", first industry, one brand. */
    private static void fillCompany(MerCompanyFragment company, String name) {
        company.fullNameEdit.setText(name);
        company.shortNameEdit.setText("城西茶饮");
        company.addressView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        company.detailAddressView.setText("文三路1号");
        pick(company.companyTypeView, 1);
        assertTrue("industries", HomeSteps.await(() -> !company.tradeList.isEmpty()));
        pick(company.businessTypeView, 0);
        View brand = company.brandLayout.getChildAt(0);
        ((EditText) brand.findViewById(R.id.brand_name_chinese)).setText("西茶");
        ((EditText) brand.findViewById(R.id.brand_name_english)).setText("West Tea");
        pick(brand.findViewById(R.id.select_brand_type), 0);
    }

    /** Step 2: the legal person (a staff member of 市场部) applies under the given name. */
    private static void fillApplicant(MerchantApplicantFragment applicant, String name) {
        applicant.nameEdit.setText(name);
        pick(applicant.applicantTypeText, 0); // the legal person applies
        pick(applicant.identityTypeText, 1);  // 员工
        pick(applicant.branchTypeText, 0);    // 市场部
        pick(applicant.jobNameText, 1);       // 主管
    }

    /** Step 3: licence and the legal person's ID (both sides) picked and uploaded, agreement ticked, submit. */
    private static void submitAuthent(MerAuthentFragment authent) throws Exception {
        PickedPhotos.allow();
        for (View image : new View[]{authent.licenseImage, authent.frontImage, authent.obverseImage}) {
            image.performClick();
            PickedPhotos.pick("id.png");
            assertTrue("uploaded", HomeSteps.await(() -> !authent.getLoadingDialog().isShowing()));
            Thread.sleep(1000); // the picker does not open again within a quick second tap
        }
        authent.protocolCheckBox.setChecked(true);
        authent.findViewCompat(R.id.complete_submit).performClick();
    }

    @Test
    public void fillTheThreeStepsAndApply() throws Exception {
        RegisterMerchantActivity form = openForm();
        int before = Server.store().merchantApplications.size();

        MerCompanyFragment company = page(form, 0);
        fillCompany(company, "城西茶饮有限公司");
        assertTrue(company.nextStepButton.isEnabled());
        company.nextStepButton.performClick();
        assertEquals(1, form.viewPager.getCurrentItem());

        MerchantApplicantFragment applicant = page(form, 1);
        assertEquals("13800138000", applicant.phoneText.getText().toString());
        fillApplicant(applicant, "张三");
        applicant.nextButton.performClick();
        assertEquals(2, form.viewPager.getCurrentItem());

        MerAuthentFragment authent = page(form, 2);
        assertEquals(View.GONE, authent.legalLayout.getVisibility());
        submitAuthent(authent);

        assertTrue("applied", HomeSteps.await(() -> Server.store().merchantApplications.size() == before + 1));
        JsonObject application = Server.store().merchantApplications.get(before);
        assertEquals("城西茶饮有限公司", application.get("orgName").getAsString());
        assertEquals("张三", application.get("userName").getAsString());
        assertEquals("West Tea", application.getAsJsonArray("brandNameList").get(0).getAsJsonObject().get("englishName").getAsString());
        assertTrue(application.get("certificate").getAsString().startsWith("http"));
        assertEquals(RegisterMerFinishActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    /** A form the user saved for another org is left out: none of it goes with this application. */
    @Test
    public void anotherOrgsSavedFormStaysOutOfTheApplication() throws Exception {
        MerJoinParam saved = new MerJoinParam();
        saved.setOrgId("999");
        saved.setLegalCertificate("http://127.0.0.1/files/another-org.png");
        AppContextHolder.getInstance().sharedPreferences.edit().putString("merChant", JsonUtils.toJson(saved)).commit();
        RegisterMerchantActivity form = openForm();
        int before = Server.store().merchantApplications.size();
        fillCompany(page(form, 0), "城东书店有限公司");
        ((MerCompanyFragment) page(form, 0)).nextStepButton.performClick();
        fillApplicant(page(form, 1), "王五");
        ((MerchantApplicantFragment) page(form, 1)).nextButton.performClick();
        submitAuthent(page(form, 2));

        assertTrue("applied", HomeSteps.await(() -> Server.store().merchantApplications.size() == before + 1));
        JsonObject application = Server.store().merchantApplications.get(before);
        assertTrue(String.valueOf(application), !application.has("legalCertificate") || application.get("legalCertificate").isJsonNull());
    }

    @Test
    public void withoutABrandTheFirstStepDoesNotMoveOn() {
        RegisterMerchantActivity form = openForm();
        MerCompanyFragment company = page(form, 0);
        fillCompany(company, "城北面馆有限公司");
        ((EditText) company.brandLayout.getChildAt(0).findViewById(R.id.brand_name_english)).setText("");
        assertFalse(company.nextStepButton.isEnabled());
        company.nextStepButton.performClick();
        assertEquals(0, form.viewPager.getCurrentItem());
        String tip = company.getString(R.string.home_add_one_brand_at_least);
        assertTrue(HomeSteps.await(() -> tip.equals(SignSteps.lastToast())));
    }

    @Test
    public void aCompanyAlreadyAppliedForIsRefused() throws Exception {
        JsonObject earlier = new JsonObject();
        earlier.addProperty("orgName", "城南书店有限公司");
        Server.store().merchantApplications.add(earlier);
        int before = Server.store().merchantApplications.size();
        RegisterMerchantActivity form = openForm();
        fillCompany(page(form, 0), "城南书店有限公司");
        ((MerCompanyFragment) page(form, 0)).nextStepButton.performClick();
        fillApplicant(page(form, 1), "李四");
        ((MerchantApplicantFragment) page(form, 1)).nextButton.performClick();
        submitAuthent(page(form, 2));

        assertTrue("refused", HomeSteps.await(() -> "该企业已提交入驻申请".equals(SignSteps.lastToast())));
        assertEquals(before, Server.store().merchantApplications.size());
        assertFalse(form.isFinishing());
    }
}

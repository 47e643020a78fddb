package app.home.merchant.register2;

import app.home.merchant.register.event.ShowSaveEvent;

import a.s0.a.h.k.a_2;

import androidx.lifecycle.Observer;

/**
 * Refills the authentication page from the shared joinParam when a save event arrives. The event
 * itself is cast but never read.
 */
public final class AuthentDataObserver implements Observer {
    public final MerAuthentFragment fragment;

    public AuthentDataObserver(MerAuthentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object event) {
        MerAuthentFragment fragment = this.fragment;
        ShowSaveEvent showSaveEvent = (ShowSaveEvent) event;
        // Each path field is assigned even when the value is null or empty. Only non-empty paths
        // are loaded into views.
        fragment.licensePath = fragment.joinParam.getCertificate();
        if (fragment.licensePath != null && !"".equals(fragment.licensePath)) {
            a_2.b().a.a(fragment.licenseImage, fragment.licensePath);
        }
        fragment.legalFrontPath = fragment.joinParam.getLegalIdentityCardFront();
        if (fragment.legalFrontPath != null && !"".equals(fragment.legalFrontPath)) {
            // legalFrontPath is shown in frontImage. The applicant paths below use the legal*
            // image views.
            a_2.b().a.a(fragment.frontImage, fragment.legalFrontPath);
        }
        fragment.legalBackPath = fragment.joinParam.getLegalIdentityCardReverse();
        if (fragment.legalBackPath != null && !"".equals(fragment.legalBackPath)) {
            a_2.b().a.a(fragment.obverseImage, fragment.legalBackPath);
        }
        int i = fragment.joinParam.getApplyType();
        // 8 is View.GONE and 0 is View.VISIBLE, matching the rule in initViewsAfterCreate.
        fragment.legalLayout.setVisibility(i == 0 ? 8 : 0);
        // Applicant and authorization paths are restored only for applyType 1. For other types
        // they keep their earlier values.
        if (i == 1) {
            fragment.frontPath = fragment.joinParam.getIdentityCardFront();
            if (fragment.frontPath != null && !"".equals(fragment.frontPath)) {
                a_2.b().a.a(fragment.legalFrontImage, fragment.frontPath);
            }
            fragment.backPath = fragment.joinParam.getIdentityCardReverse();
            if (fragment.backPath != null && !"".equals(fragment.backPath)) {
                a_2.b().a.a(fragment.legalObverseImage, fragment.backPath);
            }
            fragment.legalAuthPath = fragment.joinParam.getLegalCertificate();
            if (fragment.legalAuthPath != null && !"".equals(fragment.legalAuthPath)) {
                a_2.b().a.a(fragment.authorizeImage, fragment.legalAuthPath);
            }
        }
    }
}

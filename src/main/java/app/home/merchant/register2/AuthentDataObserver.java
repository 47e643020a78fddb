/*
 * MerAuthentFragment registers it on the to_show_save_merchant_data channel, which
 * SaveDataEventSender posts to. For each picture it copies the saved URL from joinParam into the
 * fragment's path field. If that URL is non-empty, it also loads the URL into the matching
 * ImageView.
 */
package app.home.merchant.register2;

import android.view.View;

import com.xuexiang.xui.widget.imageview.ImageLoader;

import androidx.lifecycle.Observer;

/**
 * Refills the authentication page from the shared joinParam when a save event arrives. The event
 * itself is never read.
 */
public final class AuthentDataObserver implements Observer {
    public final MerAuthentFragment fragment;

    public AuthentDataObserver(MerAuthentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object event) {
        fragment.licensePath = fragment.joinParam.getCertificate();
        // A null or empty URL still overwrites the path field, but the ImageView keeps whatever
        // picture it showed before.
        if (fragment.licensePath != null && !"".equals(fragment.licensePath)) {
            ImageLoader.get().loadImage(fragment.licenseImage, fragment.licensePath);
        }
        // legalFrontPath and legalBackPath belong to frontImage and obverseImage, not to the views
        // named legal.
        fragment.legalFrontPath = fragment.joinParam.getLegalIdentityCardFront();
        if (fragment.legalFrontPath != null && !"".equals(fragment.legalFrontPath)) {
            ImageLoader.get().loadImage(fragment.frontImage, fragment.legalFrontPath);
        }
        fragment.legalBackPath = fragment.joinParam.getLegalIdentityCardReverse();
        if (fragment.legalBackPath != null && !"".equals(fragment.legalBackPath)) {
            ImageLoader.get().loadImage(fragment.obverseImage, fragment.legalBackPath);
        }
        // The applicant pictures and the authorization letter are refilled only for apply type 1.
        // For any other type, frontPath, backPath and legalAuthPath keep their previous values.
        int applyType = fragment.joinParam.getApplyType();
        // Matches the rule in initViewsAfterCreate.
        fragment.legalLayout.setVisibility(applyType == 0 ? View.GONE : View.VISIBLE);
        if (applyType == 1) {
            // frontPath and backPath feed legalFrontImage and legalObverseImage, the same pairing
            // that onSelectionFinished uses.
            fragment.frontPath = fragment.joinParam.getIdentityCardFront();
            if (fragment.frontPath != null && !"".equals(fragment.frontPath)) {
                ImageLoader.get().loadImage(fragment.legalFrontImage, fragment.frontPath);
            }
            fragment.backPath = fragment.joinParam.getIdentityCardReverse();
            if (fragment.backPath != null && !"".equals(fragment.backPath)) {
                ImageLoader.get().loadImage(fragment.legalObverseImage, fragment.backPath);
            }
            fragment.legalAuthPath = fragment.joinParam.getLegalCertificate();
            if (fragment.legalAuthPath != null && !"".equals(fragment.legalAuthPath)) {
                ImageLoader.get().loadImage(fragment.authorizeImage, fragment.legalAuthPath);
            }
        }
    }
}

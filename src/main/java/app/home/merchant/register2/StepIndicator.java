/*
 * Colours the three-step progress header with its company, applicant and auth labels. The
 * constructor looks up three dots, four connector lines and three labels under one root view.
 * setStep then paints each of them as active or inactive: active dots use the selected mipmap and
 * active lines and labels are black, while inactive ones use the grey oval drawable and the grey
 * colour.
 */
package app.home.merchant.register2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevel.yunzhiniao.R;

public class StepIndicator {
    public final View rootView;
    public ImageView dot2;
    public ImageView dot3;
    public ImageView dot1;

    public View line1;
    public View line2;
    public View line3;
    public View line4;

    public TextView companyLabel;
    public TextView applicantLabel;
    public TextView authLabel;
    /**
     * This is an opaque grey with each colour channel at 153.
     */
    public static final int grayColor = Color.argb(255, 153, 153, 153);

    /**
     * Every id must exist under the given view. A missing id leaves a null field, and setStep then
     * throws when it paints that field.
     */
    public StepIndicator(View view) {
        this.rootView = view;
        this.dot1 = (ImageView) view.findViewById(R.id.dot_1);
        this.dot2 = (ImageView) view.findViewById(R.id.dot_2);
        this.dot3 = (ImageView) view.findViewById(R.id.dot_3);
        this.line1 = view.findViewById(R.id.line_1);
        this.line2 = view.findViewById(R.id.line_2);
        this.line3 = view.findViewById(R.id.line_3);
        this.line4 = view.findViewById(R.id.line_4);
        this.companyLabel = (TextView) view.findViewById(R.id.tv_fill_company);
        this.applicantLabel = (TextView) view.findViewById(R.id.tv_fill_applicant);
        this.authLabel = (TextView) view.findViewById(R.id.tv_fill_auth);
    }

    /**
     * Step 1 lights dot1, line1 and the company label. Step 2 adds dot2, line2, line3 and the
     * applicant label. Step 3 lights everything. Any other value changes nothing, so the views
     * keep their previous state.
     */
    public void setStep(int step) {
        if (step == 1) {
            setDotActive(this.dot1, true);
            setDotActive(this.dot2, false);
            setDotActive(this.dot3, false);
            setLineActive(this.line1, true);
            setLineActive(this.line2, false);
            setLineActive(this.line3, false);
            setLineActive(this.line4, false);
            setLabelActive(this.companyLabel, true);
            setLabelActive(this.applicantLabel, false);
            setLabelActive(this.authLabel, false);
        } else if (step == 2) {
            setDotActive(this.dot1, true);
            setDotActive(this.dot2, true);
            setDotActive(this.dot3, false);
            setLineActive(this.line1, true);
            setLineActive(this.line2, true);
            setLineActive(this.line3, true);
            setLineActive(this.line4, false);
            setLabelActive(this.companyLabel, true);
            setLabelActive(this.applicantLabel, true);
            setLabelActive(this.authLabel, false);
        } else if (step == 3) {
            setDotActive(this.dot1, true);
            setDotActive(this.dot2, true);
            setDotActive(this.dot3, true);
            setLineActive(this.line1, true);
            setLineActive(this.line2, true);
            setLineActive(this.line3, true);
            setLineActive(this.line4, true);
            setLabelActive(this.companyLabel, true);
            setLabelActive(this.applicantLabel, true);
            setLabelActive(this.authLabel, true);
        }
    }

    /**
     * Both images come from the cn.rongcloud.im R class rather than the app's own R.
     */
    public final void setDotActive(ImageView imageView, boolean active) {
        imageView.setImageResource(active ? cn.rongcloud.im.R.mipmap.register_merchant_selected
                : cn.rongcloud.im.R.drawable.backroud_oval_999_5);
    }

    public final void setLineActive(View view, boolean active) {
        view.setBackgroundColor(active ? Color.BLACK : grayColor);
    }

    public final void setLabelActive(TextView textView, boolean active) {
        textView.setTextColor(active ? Color.BLACK : grayColor);
    }
}

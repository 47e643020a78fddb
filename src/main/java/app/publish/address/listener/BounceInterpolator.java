/*
 * Maps animation progress to a fraction that rises to 0.5 and falls back to 0, so a translate
 * animation travels halfway toward its target and returns. Inputs 0, 0.5 and 1 give 0, 0.5 and 0.
 */
package app.publish.address.listener;

import android.view.animation.Interpolator;

import com.garrario.module_publish.activity.novelty.AddressSelectActivity;

public class BounceInterpolator implements Interpolator {


    public BounceInterpolator(AddressSelectActivity activity) {

    }

    @Override
    public float getInterpolation(float input) {
        double i;
        if (input <= 0.5) {
            i = 0.5 - input;
            return (float) (0.5 - 2 * i * i);
        } else {
            return (float) (0.5 - Math.sqrt((1.5f - input) * (input - 0.5f)));
        }
    }
}

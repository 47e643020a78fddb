package app.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeFilter implements InputFilter{

    public int min, max;

    public NumberRangeFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Applies the edit to the existing text and tests the whole number; bounds work
            // in either order. With 1..100, "10" plus "5" gives 105 and is rejected.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
            boolean isInRange = !(max > min ? (input < min || input > max) : (input < max || input > min));
            if (isInRange) return null;
        } catch (NumberFormatException nfe) {
        }
        // An empty result rejects the insertion. This includes unparsable text such as "-" or
        // out-of-int values.
        return "";
    }

}

/*
 * Wraps four Android text calls as static helpers: casting PrecomputedText to CharSequence,
 * reading digit strings, reading a TextView's metrics params, and setting first-baseline-to-top
 * height.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextViewMetrics {
    public static CharSequence toCharSequence(PrecomputedText $this$toCharSequence) {
        // PrecomputedText implements Spannable, so this cast always succeeds.
        return (CharSequence) $this$toCharSequence;
    }

    public static String[] digitStrings(DecimalFormatSymbols $this$digitStrings) {
        return $this$digitStrings.getDigitStrings();
    }

    public static PrecomputedText.Params metricsParams(TextView $this$metricsParams) {
        return $this$metricsParams.getTextMetricsParams();
    }

    public static void setFirstBaselineHeight(TextView $this$setFirstBaselineHeight, int value) {
        $this$setFirstBaselineHeight.setFirstBaselineToTopHeight(value);
    }
}

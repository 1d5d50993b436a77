/*
 * Shows an Android Magnifier for a source point, adding an explicit window position when eu0.l
 * accepts magnifierCenter.
 */
package unnamed;

import android.widget.Magnifier;

public final class t61 extends r61 {
    @Override
    public final void a(long sourceCenter, long magnifierCenter) {
        // The zoom is left unspecified, so it is never applied.
        float zoom = Float.NaN;
        if (!Float.isNaN(Float.NaN)) {
            this.a.setZoom(zoom);
        }
        // The four-argument show places the magnifier window at the second point; the two-argument
        // form passes only the source point.
        if (eu0.l(magnifierCenter)) {
            this.a.show(i01.d(sourceCenter), i01.e(sourceCenter), i01.d(magnifierCenter), i01.e(magnifierCenter));
        } else {
            this.a.show(i01.d(sourceCenter), i01.e(sourceCenter));
        }
    }

    public t61(Magnifier magnifier) {
        super(magnifier);
    }
}

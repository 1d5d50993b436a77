/*
 * Static pass-throughs to ContentCaptureSession: each method forwards its arguments unchanged to
 * the session method of the same name and returns its result, so callers report views and virtual
 * children through one class.
 */
package unnamed;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureCompat {
    /**
     * virtualId names a child inside the view given by parentId; newVirtualViewStructure and
     * notifyViewsDisappeared take the same pair.
     */
    public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId parentId, long virtualId) {
        return contentCaptureSession.newAutofillId(parentId, virtualId);
    }

    public static ViewStructure newViewStructure(ContentCaptureSession contentCaptureSession, View view) {
        return contentCaptureSession.newViewStructure(view);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId parentId, long virtualId) {
        return contentCaptureSession.newVirtualViewStructure(parentId, virtualId);
    }

    public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
        contentCaptureSession.notifyViewAppeared(viewStructure);
    }

    public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId id, CharSequence text) {
        contentCaptureSession.notifyViewTextChanged(id, text);
    }

    /**
     * Every listed virtual child under parentId is reported gone in one call.
     */
    public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId parentId, long[] virtualIds) {
        contentCaptureSession.notifyViewsDisappeared(parentId, virtualIds);
    }
}

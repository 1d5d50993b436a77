/*
 * Wraps another KeyListener and forwards every call to it, except that onKeyDown first offers
 * backspace and forward-delete presses to AppEnvironment.handleDelete. When that call reports the
 * key handled, the press is finished here instead of being forwarded.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener
implements KeyListener {
    /**
     * The wrapped listener that receives every call this class does not consume; it is set once,
     * in the constructor.
     */
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int n) {
        this.delegate.clearMetaKeyState(view, editable, n);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int n, KeyEvent keyEvent) {
        boolean bl = true;
        switch (n) {
            default: {
                bl = false;
                break;
            }
            case 67: {
                // Code 67 is KeyEvent.KEYCODE_DEL and passes false as the third argument, while
                // code 112 (KEYCODE_FORWARD_DEL) passes true.
                bl = AppEnvironment.handleDelete(editable, keyEvent, false);
                break;
            }
            case 112: {
                bl = AppEnvironment.handleDelete(editable, keyEvent, true);
            }
        }
        if (bl) {
            // A consumed press calls adjustMetaAfterKeypress here because the delegate, which
            // would otherwise see the key, is skipped.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        return this.delegate.onKeyDown(view, editable, n, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int n, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, n, keyEvent);
    }
}

/*
 * A single no-argument action whose effect is chosen by the index given at construction, so one
 * class serves many menu entries. Every index except 0 first passes false to the shared state,
 * through a MailComposables setter or, for index 1, through setValue, and then sends a fixed value
 * to onAction. That value is a Boolean for 17 to 19 and for the default, and a String key for 1 to
 * 16. Index 0 leaves the state as it is and forwards its current value as a String.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuActionInvoker implements Function0 {
    /**
     * Negative values and values above 19 take the default branch in invoke.
     */
    public final int index;
    /**
     * Receives a Boolean or a String, depending on index.
     */
    public final Function1 onAction;
    /**
     * For index 0 its value must be a String or null, since invoke casts it; every other index
     * only passes false to it or to its setters.
     */
    public final MutableState state;

    public MenuActionInvoker(Function1 callback1, MutableState mutableState, int n) {
        this.index = n;
        this.onAction = callback1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int n = this.index;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        Function1 callback1 = this.onAction;
        switch (n) {
            default: {
                // The default branch does exactly what index 18 does: it calls setBooleanState2
                // with false and reports FALSE.
                MailComposables.setBooleanState2(mutableState, false);
                callback1.invoke(Boolean.FALSE);
                return unit;
            }
            // Indices 17 to 19 use setBooleanState2, while 2 to 16 use setBooleanState; 17 and 19
            // report TRUE and 18 reports FALSE.
            case 19: {
                MailComposables.setBooleanState2(mutableState, false);
                callback1.invoke(Boolean.TRUE);
                return unit;
            }
            case 18: {
                MailComposables.setBooleanState2(mutableState, false);
                callback1.invoke(Boolean.FALSE);
                return unit;
            }
            case 17: {
                MailComposables.setBooleanState2(mutableState, false);
                callback1.invoke(Boolean.TRUE);
                return unit;
            }
            case 16: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("weekend");
                return unit;
            }
            case 15: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("tomorrow");
                return unit;
            }
            case 14: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("later");
                return unit;
            }
            case 13: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("cancel_snooze");
                return unit;
            }
            case 12: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("read_receipt");
                return unit;
            }
            case 11: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("report_phishing");
                return unit;
            }
            case 10: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("block");
                return unit;
            }
            case 9: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("unsubscribe");
                return unit;
            }
            case 8: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("print");
                return unit;
            }
            case 7: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("download_eml");
                return unit;
            }
            case 6: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("view_source");
                return unit;
            }
            case 5: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("sweep");
                return unit;
            }
            case 4: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("followup");
                return unit;
            }
            case 3: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("vip");
                return unit;
            }
            case 2: {
                MailComposables.setBooleanState(mutableState, false);
                callback1.invoke("nextweek");
                return unit;
            }
            case 1: {
                // Index 1 writes Boolean.FALSE straight into the state, not through a
                // MailComposables setter, and then sends the "__outbox__" key.
                mutableState.setValue(Boolean.FALSE);
                callback1.invoke("__outbox__");
                return unit;
            }
            case 0: 
        }
        // Only index 0 reaches this line, because every other case returns. A non-String value
        // throws ClassCastException here, while null is passed on as null.
        callback1.invoke((String)mutableState.getValue());
        return unit;
    }
}

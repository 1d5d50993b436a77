/*
 * Resumption state for a suspended MailApi.unpinMessage call. o stores the result, sets label's
 * sign bit, and calls unpinMessage again with a null argument and this object.
 */
package unnamed;

import org.json.JSONException;

public final class UnpinMessageContinuation extends b40 {
    public Object result;
    public int label;
    public final MailApi owner;

    public UnpinMessageContinuation(MailApi owner, b40 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object it) throws JSONException {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        return this.owner.unpinMessage(null, this);
    }
}

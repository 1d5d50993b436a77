/*
 * A continuation that re-enters MailApi.login: resume records the incoming result, sets the top
 * bit of state, and calls login again with null arguments and itself.
 */
package unnamed;

import org.json.JSONException;

public final class ResumableStep extends ContinuationBase {
    public final MailApi driver;
    public int state;
    public Object result;
    public String key;

    public ResumableStep(MailApi driver, ContinuationBase parent) {
        super(parent);
        this.driver = driver;
    }

    @Override
    public final Object resume(Object result) throws JSONException {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return driver.login(null, null, this);
    }
}

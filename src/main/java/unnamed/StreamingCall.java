/*
 * Exposes an OkHttp ResponseBody together with an abort operation, both left to implementers.
 */
package unnamed;

import okhttp3.ResponseBody;

public interface StreamingCall {
    ResponseBody body();

    void abort();
}

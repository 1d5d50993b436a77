package unnamed;

/**
 * Exposes a call's response body and a way to abort it.
 */
public interface StreamingCall {
    ResponseBody body();

    void abort();
}

/*
 * Mutable holder of an sb header, a v8 body, a timestamp, a retry count and a du instance.
 */
package unnamed;

public final class PendingRequest {
    public sb header;
    public v8 body;
    public long timestamp = 0;
    public int retryCount = 0;
    public final du mutex = new du();
}

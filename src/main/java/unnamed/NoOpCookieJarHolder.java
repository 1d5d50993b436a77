/*
 * Holds a singleton instance and a nested ju implementation. Every load returns w30.d, and every
 * save is discarded once its arguments are null-checked.
 */
package unnamed;

import java.util.List;

public final class NoOpCookieJarHolder {
    static final NoOpCookieJarHolder $$INSTANCE = new NoOpCookieJarHolder();

    private NoOpCookieJarHolder() {
    }

    public static final class NoOpCookieJar implements ju {
        @Override // unnamed.ju
        public List<hu> loadForRequest(fd0 url) {
            // getClass acts as a null check, so a null url or list throws NullPointerException.
            url.getClass();
            return w30.d;
        }

        @Override // unnamed.ju
        public void saveFromResponse(fd0 url, List<hu> list) {
            url.getClass();
            list.getClass();
        }
    }
}

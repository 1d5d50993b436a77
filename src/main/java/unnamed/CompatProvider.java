/*
 * Wraps a CipherFactory in a ProviderLookup whose mode depends on the runtime. Mode 2 is used when
 * PlatformPolicy reports a restricted platform, 0 when java.vendor names the Android runtime, and
 * 1 otherwise. Two instances are kept in static fields, and the static block builds five more
 * without keeping them.
 */
package unnamed;

public final class CompatProvider {
    public static final CompatProvider defaultInstance = new CompatProvider(
            new CipherFactory(12));
    public static final CompatProvider secondaryInstance = new CompatProvider(
            new CipherFactory(16));
    public final ProviderLookup backend;

    static {
        new CompatProvider(new CipherFactory(18));
        new CompatProvider(new CipherFactory(17));
        new CompatProvider(new CipherFactory(13));
        new CompatProvider(new CipherFactory(15));
        new CompatProvider(new CipherFactory(14));
    }

    public CompatProvider(CipherFactory cf) {
        // The restriction check runs first, so a restricted platform gets mode 2 even on Android.
        if (PlatformPolicy.isRestricted()) {
            backend = new ProviderLookup(cf, 2);
            return;
        }
        String jvmVendor = System.getProperty("java.vendor");
        if ("The Android Project".equals(jvmVendor)) {
            backend = new ProviderLookup(cf, 0);
            return;
        }
        backend = new ProviderLookup(cf, 1);
    }
}

/*
 * Creates an object through CipherFactory for an algorithm name, choosing the security provider by
 * mode. Mode 0 tries two named providers in order and then falls back to a call with a null
 * provider. Mode 1 makes that null-provider call directly. Any other mode tries three named
 * providers and throws GeneralSecurityException if none succeeds. Anything thrown leaves getCipher
 * through rethrow with its original type, checked exceptions included.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProviderLookup {
    public final int mode;
    public final CipherFactory cipherFactory;

    public ProviderLookup(CipherFactory cipherFactory, int mode) {
        this.mode = mode;
        this.cipherFactory = cipherFactory;
    }

    public final Object getCipher(String string) {
        try {
            switch (this.mode) {
                case 0: {
                    String[] stringArray = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
                    ArrayList<Provider> arrayList = new ArrayList<Provider>();
                    for (int i = 0; i < 2; ++i) {
                        // Security.getProvider returns null for a name that is not installed, so
                        // missing providers are skipped and the list may end up empty.
                        Provider provider = Security.getProvider(stringArray[i]);
                        if (provider == null) continue;
                        arrayList.add(provider);
                    }
                    Exception exception = null;
                    Iterator<Provider> iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        Provider provider = iterator.next();
                        try {
                            // The first provider whose getInstance call succeeds is used, and
                            // later ones are not tried.
                            return this.cipherFactory.getInstance(string, provider);
                        }
                        catch (Exception e) {
                            // Only the first failure is kept; later failures are dropped.
                            if (exception != null) continue;
                            exception = e;
                        }
                    }
                    // None of the preferred providers worked; use the default one
                    return this.cipherFactory.getInstance(string, null);
                }
                case 1: {
                    return this.cipherFactory.getInstance(string, null);
                }
                default: {
                    String[] stringArray = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
                    ArrayList<Provider> arrayList = new ArrayList<Provider>();
                    for (int i = 0; i < 3; ++i) {
                        Provider provider = Security.getProvider(stringArray[i]);
                        if (provider == null) continue;
                        arrayList.add(provider);
                    }
                    Exception exception = null;
                    Iterator<Provider> iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        Provider provider = iterator.next();
                        try {
                            return this.cipherFactory.getInstance(string, provider);
                        }
                        catch (Exception e) {
                            if (exception != null) continue;
                            exception = e;
                        }
                    }
                    // When none of the listed providers is installed, the loop never runs and the
                    // cause is null.
                    throw new GeneralSecurityException("No good Provider found.", exception);
                }
            }
        }
        catch (Throwable throwable) {
            // GeneralSecurityException and any exception from getInstance reach the caller with
            // their original type; the throw keyword here only marks this path as ending.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them on the method
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast does no check at run time, so the throwable passed in is
        // thrown as it is.
        throw (T) thrown;
    }
}

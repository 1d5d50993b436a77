/*
 * Exposes a map of entries, size, count and clearing; owner defaults to null.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface ContentSource {

    Map getEntries();
    int getSize();
    int getCount();
    void clear();

    default Function1 getOwner() {
        return null;
    }
}

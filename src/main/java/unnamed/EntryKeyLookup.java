/*
 * Map view of a single entry: containsKey is true only for the very same key object (==), and get
 * on any other key fails the check instead of returning a value.
 */
package unnamed;

public final class EntryKeyLookup extends zt0 {
    public wv0 entry;

    @Override
    public final boolean containsKey(ca1 key) {
        return key == this.entry.getKey();
    }

    @Override
    public final Object get(ca1 key) {
        if (key != this.entry.getKey()) {
            mg0.M("Check failed.");
            throw null;
        }
        return this.entry.getValue();
    }
}

/*
 * Wraps one StoreImpl and bases equality and hashing on it alone.
 */
package unnamed;

public final class StoreHolder implements Keyed, Holder {
    public final StoreImpl store;
    public StoreHolder(StoreImpl impl){this.store = impl;}

    /**
     * Gets the store held by this holder.
     *
     * @return store
     */
    @Override
    public final Store getStore() {
        return this.store;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Equal to any object that is both Keyed and a Holder whose store equals this one, not
        // only to StoreHolder instances.
        if (!(obj instanceof Keyed) || !(obj instanceof Holder)) {
            return false;
        }
        final var holder = (Holder) obj;
        final var store = holder.getStore();
        return this.store.equals(store);
    }

    @Override
    public final int hashCode() {
        return this.store.hashCode();
    }
}

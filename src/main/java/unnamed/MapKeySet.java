/*
 * Presents the keys of an OrderedHashMap as a set, forwarding lookups, size, clearing and
 * iteration straight to the map. Each mutating bulk operation calls checkMutable on the map before
 * delegating to the inherited implementation. Single removal looks up the key's index and removes
 * that slot.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet
extends AbstractKeySet
implements Serializable {
    /**
     * EMPTY wraps the shared OrderedHashMap.EMPTY_MAP, so every user of EMPTY sees that same map.
     */
    public static final MapKeySet EMPTY = new MapKeySet(OrderedHashMap.EMPTY_MAP);
    public final OrderedHashMap map;

    public MapKeySet() {
        super(0);
        this.map = new OrderedHashMap(8);
    }

    public MapKeySet(OrderedHashMap orderedHashMap) {
        super(0);
        this.map = orderedHashMap;
    }

    @Override
    public final boolean add(Object object) {
        // The element counts as added when insert returns a non-negative value; a negative result
        // makes add return false.
        return this.map.insert(object) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.map.checkMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object object) {
        OrderedHashMap orderedHashMap = this.map;
        orderedHashMap.checkMutable();
        int n2 = orderedHashMap.indexOfKey(object);
        // A negative index means the key is absent, so nothing is removed and false is returned.
        if (n2 < 0) {
            return false;
        }
        orderedHashMap.removeAt(n2);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }
}

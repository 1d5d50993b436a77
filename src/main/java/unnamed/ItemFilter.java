/*
 * Builds filtered from an ItemSpec by walking the list from ItemSpec.collect(itemSpec, 4) in
 * order. Each entry whose key the predicate accepts has that key added, and source is copied from
 * the spec.
 */
package unnamed;

import java.util.List;

public final class ItemFilter {
    public final SourceRef source;

    public final ResultSet filtered;

    public ItemFilter(ItemSpec itemSpec, ItemPredicate itemPredicate) {
        this.source = itemSpec.source;
        int[] emptyInts = ExDefaults.EMPTY;
        this.filtered = new ResultSet();
        List list = ItemSpec.collect(itemSpec, 4);
        int n = list.size();
        int n2 = 0;
        while (n2 < n) {
            ItemSpec itemSpec2 = (ItemSpec) list.get(n2);
            if (itemPredicate.matches(itemSpec2.key)) {
                this.filtered.add(itemSpec2.key);
            }
            ++n2;
        }
    }
}

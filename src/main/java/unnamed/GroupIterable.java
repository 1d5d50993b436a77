/*
 * Produces a GroupIterator over a run of groups in a SlotTable, starting just after the group at
 * start. iterator() first requires the table's version to equal the stored end value, and calls
 * ModificationErrors.raise() when it does not. When the table carries source information, it also
 * fails while the table is being written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GroupIterable
implements Iterable,
IterableMarker {
    public final SlotTable table;
    public final int start;
    public final int end;

    public GroupIterable(SlotTable slotTable, int n, int n2) {
        this.table = slotTable;
        this.start = n;
        this.end = n2;
    }

    @Override
    public final Iterator iterator() {
        SlotTable slotTable = this.table;
        int n = slotTable.version;
        int n2 = this.end;
        Anchor anchor = null;
        if (n == n2) {
            HashMap hashMap = slotTable.sourceInformation;
            int n3 = this.start;
            if (hashMap != null) {
                if (slotTable.writing) {
                    RuntimeErrors.fail("use active SlotWriter to crate an anchor for location instead");
                    throw null;
                }
                if (n3 >= 0) {
                    int n4 = slotTable.groupsSize;
                    if (n3 < n4) {
                        ArrayList arrayList = slotTable.anchors;
                        int n5 = StateFactory.findAnchor(arrayList, n3, n4);
                        if (n5 >= 0) {
                            anchor = (Anchor)arrayList.get(n5);
                        }
                    }
                }
                if (anchor != null) {
                    SourceInfo sourceInfo = (SourceInfo)hashMap.get(anchor);
                }
            }
            // Groups take five ints each, and slot 3 of the group at start holds a value that is
            // added to start to give the iterator's bound. Example: with start 4 and groups[23] =
            // 6, iteration runs from index 5 with bound 10.
            return new GroupIterator(slotTable, n3 + 1, slotTable.groups[n3 * 5 + 3] + n3);
        }
        ModificationErrors.raise();
        return null;
    }
}

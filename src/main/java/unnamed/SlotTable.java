/*
 * Two parallel arrays, slots and handles, sized alike and starting all null.
 */
package unnamed;

public final class SlotTable {

    public final Object[] slots;
    public final Handle[] handles;

    public SlotTable(int count, Owner owner) {
        this.slots = new Object[count];
        this.handles = new Handle[count];
    }
}

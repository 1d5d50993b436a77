/*
 * Undoes one slot entry in a SlotBuffer when disposed. Under the buffer's lock, run clears the
 * slot to EMPTY_SLOT and has the buffer clean up its tail, unless the slot is already behind the
 * head or now holds another entry.
 */
package unnamed;

public final class SlotRemover implements Disposable {
    public final SlotBuffer buffer;
    public final long slotIndex;
    public final Object slotValue;
    public final Waiter onRemoved;
    public SlotRemover(SlotBuffer buffer, long slotIndex, Object slotValue, Waiter onRemoved) {
        this.buffer = buffer;
        this.slotIndex = slotIndex;
        this.slotValue = slotValue;
        this.onRemoved = onRemoved;
    }
    @Override
    public final void run() {
        SlotBuffer slotBuffer = this.buffer;
        synchronized (slotBuffer) {
            long index = this.slotIndex;
            if (index < slotBuffer.headIndex()) {
                return;
            }
            Object[] slots = slotBuffer.slots;
            slots.getClass();
            // The index maps to a slot by masking with length minus one; for example, index 9 in 8
            // slots gives 9 & 7 = 1.
            long position = this.slotIndex;
            // Only clear the slot if it still holds this entry
            if (slots[((int) position) & (slots.length - 1)] != this) {
                return;
            }
            CommonStatics.setSlot(slots, position, CommonStatics.EMPTY_SLOT);
            slotBuffer.cleanUpTail();
        }
    }
}

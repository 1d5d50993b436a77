/*
 * Holds at most one pending index into a SharedBuffer. accept claims the buffer's next index and
 * lowers the buffer's minimum if needed. drain clears the slot and returns what release yields for
 * that index.
 */
package unnamed;

public final class PendingRangeTracker extends CollectorSlot {
    public long pendingOffset;
    public ResumeHandle pendingBatch;

    @Override
    public final boolean accept(SlotHost request) {
        SharedBuffer requestFile = (SharedBuffer) request;
        // accept succeeds only while the offset is negative, as drain leaves it at -1.
        if (this.pendingOffset >= 0L) {
            return false;
        }
        long offset = requestFile.nextIndex;
        if (offset < requestFile.minIndex) {
            requestFile.minIndex = offset;
        }
        this.pendingOffset = offset;
        return true;
    }

    @Override
    public final Resumable[] drain(SlotHost requestFile) {
        SharedBuffer request = (SharedBuffer) requestFile;
        long offset = this.pendingOffset;
        this.pendingOffset = -1L;
        this.pendingBatch = null;
        return request.release(offset);
    }
}

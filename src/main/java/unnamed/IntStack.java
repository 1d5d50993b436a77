/*
 * Growable int array used as a stack, with bulk pushes of three or four values; size counts the
 * used slots, and values may be longer. pushTriple, sortRange and swap treat the array as
 * three-int records, so sortRange expects whole triples at offsets that step by three from
 * startOffset.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] values;
    public int size;

    public IntStack() {
        values = new int[10];
    }

    public IntStack(int capacity) {
        values = new int[capacity];
    }

    public final void push(int value) {
        int count = this.size;
        int[] array = this.values;
        if (count >= array.length) {
            // When full, the array doubles before the write.
            this.values = Arrays.copyOf(array, array.length * 2);
        }
        int[] current = this.values;
        int index = this.size;
        this.size = index + 1;
        current[index] = value;
    }

    public final int pop() {
        // Callers must keep size above zero: popping at size 0 reads index -1 and throws
        // ArrayIndexOutOfBoundsException.
        int index = this.size - 1;
        this.size = index;
        return this.values[index];
    }

    public final void pushTriple(int third1, int third2, int third3) {
        // Stores third1+third3, third2+third3 and third3, so pushTriple(2, 5, 10) appends 12, 15,
        // 10; the array doubles once when the three slots would reach its end.
        int end = this.size + 3;
        int[] array = this.values;
        if (end >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.values = array;
        }
        array[this.size] = third1 + third3;
        array[this.size + 1] = third2 + third3;
        array[this.size + 2] = third3;
        this.size = end;
    }

    public final void pushQuad(int quad1, int quad2, int quad3, int quad4) {
        int end = this.size + 4;
        int[] array = this.values;
        if (end >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.values = array;
        }
        array[this.size] = quad1;
        array[this.size + 1] = quad2;
        array[this.size + 2] = quad3;
        array[this.size + 3] = quad4;
        this.size = end;
    }

    // Quicksorts triples in [startOffset, endOffset] by first then second value, using the last triple as pivot.
    public final void sortRange(int startOffset, int endOffset) {
        if (startOffset < endOffset) {
            // lastSmaller marks the last triple ordered at or before the pivot and starts one
            // triple before startOffset. Example: first values 5, 2, 4 at offsets 0, 3, 6 become
            // 2, 4, 5 after one pass with pivot 4.
            int lastSmaller = startOffset - 3;
            int current = startOffset;
            while (current < endOffset) {
                int[] array = this.values;
                int value = array[current];
                int pivot = array[endOffset];
                if (value < pivot || (value == pivot && array[current + 1] <= array[endOffset + 1])) {
                    lastSmaller += 3;
                    swap(lastSmaller, current);
                }
                current += 3;
            }
            // Puts the pivot just after the smaller triples, then recurses on each side, skipping
            // the pivot's own triple at lastSmaller+3.
            swap(lastSmaller + 3, endOffset);
            sortRange(startOffset, lastSmaller);
            sortRange(lastSmaller + 6, endOffset);
        }
    }

    /**
     * Exchanges all three ints of the records at the two offsets.
     */
    public final void swap(int startOffset, int endOffset) {
        int[] array = this.values;
        int first = array[startOffset];
        array[startOffset] = array[endOffset];
        array[endOffset] = first;
        int second = array[startOffset + 1];
        array[startOffset + 1] = array[endOffset + 1];
        array[endOffset + 1] = second;
        int third = array[startOffset + 2];
        array[startOffset + 2] = array[endOffset + 2];
        array[endOffset + 2] = third;
    }
}

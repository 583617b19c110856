package androidx;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public boolean hasMore;
    public final int step;
    public final int last;
    public int nextValue;

    /**
     * Yields first, first+step, … up to last, which must be reached exactly by whole steps; for
     * example (1, 7, 3) gives 1, 4, 7.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean nonEmpty = true;
        // An empty progression starts out exhausted at its last value.
        if (step <= 0 ? first < last : first > last) {
            nonEmpty = false;
        }
        this.hasMore = nonEmpty;
        this.nextValue = !nonEmpty ? last : first;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override // kotlin.collections.IntIterator
    public int nextInt() {
        int step;
        int value = this.nextValue;
        if (value != this.last) {
            step = this.step;
        } else if (this.hasMore) {
            this.hasMore = false;
            return value;
        } else {
            throw new NoSuchElementException();
        }
        this.nextValue = step + value;
        return value;
    }
}

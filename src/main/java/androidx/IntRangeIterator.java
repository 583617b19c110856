package androidx;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntValueIterator {
    public boolean hasMore;
    public final int step;
    public final int last;
    public int nextValue;

    /**
     * Yields i, i+i3, … up to i2, which must be reached exactly by whole steps; for example (1, 7,
     * 3) gives 1, 4, 7.
     */
    public IntRangeIterator(int i, int i2, int i3) {
        this.step = i3;
        this.last = i2;
        boolean z = true;
        // An empty progression starts out exhausted at its last value.
        if (i3 <= 0 ? i < i2 : i > i2) {
            z = false;
        }
        this.hasMore = z;
        this.nextValue = !z ? i2 : i;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override // androidx.IntValueIterator
    public int nextInt() {
        int step;
        int i = this.nextValue;
        if (i != this.last) {
            step = this.step;
        } else if (this.hasMore) {
            this.hasMore = false;
            return i;
        } else {
            throw new NoSuchElementException();
        }
        this.nextValue = step + i;
        return i;
    }
}

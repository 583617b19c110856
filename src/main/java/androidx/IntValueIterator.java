package androidx;

import java.util.Iterator;

/** An iterator of ints whose next() boxes nextInt(). */
public abstract class IntValueIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}

package androidx;

import java.util.function.Supplier;

/** Holds the supplier of the current ValueSet; it may be replaced at any time. */
public final class ValueHolder {
    public static volatile Supplier<ValueSet> supplier;
}

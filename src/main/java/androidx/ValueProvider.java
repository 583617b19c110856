/*
 * Shared ValueSource whose provide call gets the current holder from ValueHolder.supplier and
 * returns its readValue result.
 */
package androidx;

public final class ValueProvider implements ValueSource {
    public static final ValueSource instance = new ValueProvider();

    @Override // androidx.ValueSource
    public final Object provide() {
        return ValueHolder.supplier.get().readValue();
    }
}

package androidx;

import java.util.List;

public final class ValueProvider implements ValueSource {
    /**
     * Shared instance; provide() goes through the holder's supplier on every call.
     */
    public static final ValueSource instance = new ValueProvider();

    @Override // androidx.ValueSource
    public final Object provide() {
        List list = ValueRegistry.values;
        return ((ValueSet) ValueHolder.supplier.get()).readValue();
    }
}

package androidx;

import java.util.ArrayList;
import java.util.List;

public final class ValueRegistry {
    public static final List<Object> values = new ArrayList<>();
}

/*
 * A source of values read through readValue; ValueHolder's supplier hands out the current one.
 */
package androidx;

public interface ValueSet {
    Object readValue();
}

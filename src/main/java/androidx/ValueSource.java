/*
 * Yields a value each time provide is called.
 */
package androidx;

public interface ValueSource {
    Object provide();
}

package androidx;

/** What the caller hands on to the handler with the item. */
public interface ActionCallback {
}

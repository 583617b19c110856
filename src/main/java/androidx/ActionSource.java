package androidx;

/** The owner of a PendingActionRunnable; its handler acts on the item. */
public class ActionSource {
    public final ActionHandler handler;

    public ActionSource(ActionHandler handler) {
        this.handler = handler;
    }

    public interface ActionHandler {
        void ensureReady();

        void handleMissing(ActionItem item, ActionCallback callback);

        void handlePresent(ActionItem item, ActionCallback callback);
    }
}

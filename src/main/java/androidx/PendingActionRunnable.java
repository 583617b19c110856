/*
 * A Runnable that, on each run, first readies the owner's handler. It then passes item and
 * callback to handleMissing when the item's data value is null, or to handlePresent otherwise.
 */
package androidx;

public final class PendingActionRunnable implements Runnable {
    public final ActionSource owner;
    public final ActionItem item;
    public final ActionCallback callback;

    public PendingActionRunnable(ActionSource owner, ActionItem item, ActionCallback callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.handler.ensureReady();
        if (this.item.data.getValue() == null) {
            this.owner.handler.handleMissing(this.item, this.callback);
        } else {
            this.owner.handler.handlePresent(this.item, this.callback);
        }
    }
}

package androidx;

import androidx.lifecycle.LiveData;

/** An item whose data may hold no value yet. */
public class ActionItem {
    public final LiveData<?> data;

    public ActionItem(LiveData<?> data) {
        this.data = data;
    }
}

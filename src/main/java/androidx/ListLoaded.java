package androidx;

import com.calteto.cerradofm.app.ui.list.ListActivity;

/** A load succeeded: the list shows the new items and the spinner stops. */
public final class ListLoaded implements Runnable {
    public final ListActivity activity;

    public ListLoaded(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
        this.activity.refreshLayout.setRefreshing(false);
    }
}

package androidx;

import com.calteto.cerradofm.app.ui.list.ListActivity;

/** A load succeeded: the list shows the new items and the spinner stops. */
public final class cv1 implements Runnable {
    public final ListActivity activity;

    public cv1(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
        this.activity.refreshLayout.setRefreshing(false);
    }
}

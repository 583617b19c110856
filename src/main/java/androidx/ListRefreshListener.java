/*
 * Passes the swipe-to-refresh gesture to the list screen's loadItems, so a pull reloads its items.
 */
package androidx;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calteto.cerradofm.app.ui.list.ListActivity;

/** Pull to refresh loads the items again. */
public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ListActivity activity;

    public ListRefreshListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadItems();
    }
}

package androidx;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calteto.cerradofm.app.ui.list.ListActivity;

/** Pull to refresh loads the items again. */
public final class dv1 implements SwipeRefreshLayout.OnRefreshListener {
    public final ListActivity activity;

    public dv1(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadItems();
    }
}

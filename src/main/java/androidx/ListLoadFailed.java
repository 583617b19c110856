package androidx;

import android.widget.Toast;

import com.calteto.cerradofm.app.R;
import com.calteto.cerradofm.app.ui.list.ListActivity;

/** A failed load: the spinner stops and the user is told. */
public final class ListLoadFailed implements Runnable {
    public final ListActivity activity;

    public ListLoadFailed(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLayout.setRefreshing(false);
        Toast.makeText(this.activity, R.string.string_error, Toast.LENGTH_LONG).show();
    }
}

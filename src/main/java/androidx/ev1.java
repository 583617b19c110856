package androidx;

import android.content.Intent;

import com.calteto.cerradofm.app.ui.list.DetailsActivity;
import com.calteto.cerradofm.app.ui.list.ListActivity;

/** A tap on an item opens it in DetailsActivity. */
public final class ev1 {
    public final ListActivity activity;

    public ev1(ListActivity activity) {
        this.activity = activity;
    }

    public void a(hv1 item) {
        this.activity.startActivity(new Intent(this.activity, DetailsActivity.class).putExtra("title", item.a).putExtra("body", item));
    }
}

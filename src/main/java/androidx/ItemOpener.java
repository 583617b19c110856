/*
 * Starts DetailsActivity for a tapped feed item, passing its title and, under body, the whole
 * Serializable item.
 */
package androidx;

import android.content.Intent;

import com.calteto.cerradofm.app.ui.list.DetailsActivity;
import com.calteto.cerradofm.app.ui.list.ListActivity;

/** A tap on an item opens it in DetailsActivity. */
public final class ItemOpener {
    public final ListActivity activity;

    public ItemOpener(ListActivity activity) {
        this.activity = activity;
    }

    public void open(FeedItem item) {
        this.activity.startActivity(new Intent(this.activity, DetailsActivity.class).putExtra("title", item.title).putExtra("body", item));
    }
}

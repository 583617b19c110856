/*
 * Opens the participation form from the details screen with the shown item's title as an extra. In
 * the tests, that title is what goes out as titulo.
 */
package androidx;

import android.content.Intent;
import android.view.View;

import com.calteto.cerradofm.app.ui.contact.ParticipeActivity;
import com.calteto.cerradofm.app.ui.list.DetailsActivity;

/** The Participe button opens the participation form for the item. */
public final class ParticipeClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public ParticipeClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ParticipeActivity.class).putExtra("title", this.activity.item.title));
    }
}

/*
 * Backs a RecyclerView of feed items shown in a two-line system layout, with search by title. Rows
 * and the item count come from shownItems. The filter rebuilds shownItems from allItems on a
 * worker thread, then swaps it in and redraws on the UI thread. Taps go to opener, which must be
 * set before any row is clicked.
 */
package androidx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The feed items of one category: allItems holds them all, shownItems those that the search leaves shown. */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final int category;
    public ItemOpener opener;
    public List<FeedItem> allItems = new ArrayList<>();
    public List<FeedItem> shownItems = new ArrayList<>();

    public FeedAdapter(int category) {
        this.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough because each bind looks rows up by the system ids text1
        // and text2.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {};
    }

    /** Shows the title, and under it the artist for the top list (2), else the period. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItem item = this.shownItems.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(this.category == 2 ? item.artist : (item.start == null ? null : item.start + " / " + item.end));
        holder.itemView.setOnClickListener(view -> this.opener.open(item));
    }

    @Override
    public int getItemCount() {
        return this.shownItems.size();
    }

    /** Filters on the title. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence s) {
                List<FeedItem> list = new ArrayList<>();
                for (FeedItem item : allItems) {
                    // Both sides are lowercased, so matching ignores case, and an empty query
                    // keeps every item.
                    if (item.title.toLowerCase().contains(s.toString().toLowerCase())) {
                        list.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence s, FilterResults results) {
                // The list is replaced rather than copied into, so allItems stays the untouched
                // source for the next search.
                shownItems = (List<FeedItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

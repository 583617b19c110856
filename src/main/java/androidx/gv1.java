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

/** The feed items of one category: a_5 holds them all, b those that the search leaves shown. */
public final class gv1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final int category;
    public ev1 a;
    public List<hv1> a_5 = new ArrayList<>();
    public List<hv1> b = new ArrayList<>();

    public gv1(int category) {
        this.category = category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {};
    }

    /** Shows the title, and under it the artist for the top list (2), else the period. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        hv1 item = this.b.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.a);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(this.category == 2 ? item.g : (item.e == null ? null : item.e + " / " + item.f));
        holder.itemView.setOnClickListener(view -> this.a.a(item));
    }

    @Override
    public int getItemCount() {
        return this.b.size();
    }

    /** Filters on the title. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence s) {
                List<hv1> list = new ArrayList<>();
                for (hv1 item : a_5) {
                    if (item.a.toLowerCase().contains(s.toString().toLowerCase())) {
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
                b = (List<hv1>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

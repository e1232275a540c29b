package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrabex.acremotecontroller.R;

import java.util.ArrayList;

/**
 * The AC brand list. items is the list shown now; filter narrows it and keeps the full list aside.
 */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> {
    public ArrayList<String> items;
    private final ArrayList<String> allItems;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.brand_name);
        }
    }

    public BrandListAdapter(ArrayList<String> items) {
        this.items = items;
        this.allItems = new ArrayList<>(items);
    }

    /**
     * Shows the brands whose name contains the query, whatever their case; an empty query shows
     * them all.
     */
    public void filter(String lowerCaseQuery) {
        ArrayList<String> filtered = new ArrayList<>();
        for (String item : allItems) {
            if (item.toLowerCase().contains(lowerCaseQuery)) {
                filtered.add(item);
            }
        }
        items = filtered;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ac_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

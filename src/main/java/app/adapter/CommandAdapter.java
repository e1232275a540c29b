/*
 * Binds IrCommand objects to a RecyclerView grid: each holder finds its icon and name views once,
 * and onBindViewHolder fills them for the command at its position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrabex.acremotecontroller.R;

import java.util.ArrayList;

import model.IrCommand;

/**
 * The remote's grid of extra commands: one cell per command with its icon, when it has one, and
 * its name.
 */
public class CommandAdapter extends RecyclerView.Adapter<CommandAdapter.ViewHolder> {
    /**
     * The caller's list, not a copy; the grid updates only after the caller notifies the adapter
     * of changes.
     */
    public ArrayList<IrCommand> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.command_icon);
            nameView = itemView.findViewById(R.id.command_name);
        }
    }

    public CommandAdapter(ArrayList<IrCommand> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_command, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IrCommand command = items.get(position);
        // An icon of 0 means the command has none, so the view is then GONE and the name takes the
        // cell. VISIBLE is set again in the other branch because a recycled holder may still be
        // hidden from an earlier command.
        if (command.icon != 0) {
            holder.iconView.setImageResource(command.icon);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.nameView.setText(command.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

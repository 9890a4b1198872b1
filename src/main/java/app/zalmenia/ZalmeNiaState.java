/*
 * RecyclerView adapter that lists the games and then one extra row for adding a game. The item
 * count is one more than the number of games, and the view type picks the layout: 2 for a game and
 * 1 for the trailing add row. Clicks go to the optional listener, which is checked for null on
 * each tap.
 */
package app.zalmenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gameassistant.ShortcutContext;

import fancy.lib.gameassistant.model.GameApp;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The game assistant's grid: one cell (view type 2) a game, then a full-width "add game" row
 * (view type 1).
 */
public final class ZalmeNiaState extends RecyclerView.Adapter<ZalmeNiaState.Holder> {
    /**
     * Nothing here notifies the adapter when this list is replaced or changed.
     */
    public List<GameApp> games = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onGameClick(GameApp game);

        void onAddClick();
    }

    @Override
    public int getItemCount() {
        // Example: three games give four rows, with positions 0 to 2 for games and 3 for the add
        // row; an empty list still shows the add row.
        return games.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < games.size() ? 2 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add row uses the list item layout; both layouts need iv_game_icon and tv_game_name,
        // because Holder looks them up and binding writes to both.
        int layout = viewType == 2 ? R.layout.grid_item_game : R.layout.list_item_game_app;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.icon.setImageResource(R.drawable.ic_vector_add);
            holder.name.setText(R.string.title_add_game);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
            return;
        }
        GameApp game = games.get(position);
        // ShortcutContext supplies the icon for the game's package name each time a cell is bound.
        holder.icon.setImageDrawable(ShortcutContext.getInstance(holder.itemView.getContext()).getAppIcon(game.packageName));
        holder.name.setText(game.label);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGameClick(game);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_game_icon);
            name = view.findViewById(R.id.tv_game_name);
        }
    }
}

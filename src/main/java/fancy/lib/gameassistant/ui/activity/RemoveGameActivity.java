/*
 * Lets the user check stored games and remove them. onCreate wires a disabled remove button and
 * turns selection on in the adapter. It also hands the button to a RemoveGameSelectionListener,
 * then asks RemoveGamePresenter to load. Row taps toggle membership in the adapter's selectedGames
 * set, and RemoveSelectedGamesListener handles the remove button. When the presenter reports
 * onAppsSaved, the screen finishes.
 */
package fancy.lib.gameassistant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gameassistant.ShortcutContext;
import app.lantevik.view.AppProgressView;
import app.lantevik.view.SelectedAppsView;
import app.zalmenia.ZalmeNiaState;
import app.zalmenia.ui.CloseRemoveGameListener;
import app.zalmenia.ui.RemoveGameSelectionListener;
import app.zalmenia.ui.RemoveSelectedGamesListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mvp.BindPresenter;

import ui.selection.SelectableAdapter;

/** Lists the games with check boxes; the remove button takes the checked ones off the list. */
@BindPresenter(RemoveGamePresenter.class)
public class RemoveGameActivity extends AppBaseActivity<SelectedAppsView> implements AppProgressView {
    public final Adapter adapter = new Adapter();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_games);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_remove_game);
        configure.setBackClickListener(new CloseRemoveGameListener(this));
        configure.apply();
        Button removeButton = findViewById(R.id.btn_remove);
        // Starts disabled because nothing is checked yet; the button is also handed to the
        // adapter's selection listener.
        removeButton.setEnabled(false);
        removeButton.setOnClickListener(new RemoveSelectedGamesListener(this));
        adapter.selectionEnabled = true;
        adapter.listener = new RemoveGameSelectionListener(this, removeButton);
        RecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenterDelegate.getPresenter().loadApps();
    }

    @Override
    public void showApps(List<GameApp> list) {
        findViewById(R.id.cpb_loading).setVisibility(View.GONE);
        // Replacing the list keeps selectedGames. GameApp equality uses only package and activity,
        // so checks carry over to the reloaded entries.
        adapter.games = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAppsSaved() {
        // Called once removal completes, so the user goes back to the previous screen.
        finish();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.cpb_loading).setVisibility(View.VISIBLE);
    }

    public final class Adapter extends SelectableAdapter<ZalmeNiaState.Holder> {
        public List<GameApp> games = new ArrayList<>();
        /**
         * Holds the checked games. It is keyed by GameApp equality, so there is one entry per
         * package and activity.
         */
        public final HashSet<GameApp> selectedGames = new HashSet<>();

        @Override
        public boolean isItemSelectable(int position) {
            // Every row inside the list is selectable; positions at or past the end are not.
            return position < games.size();
        }

        /** Checks or unchecks the game at the position. */
        public void toggle(int position) {
            GameApp game = games.get(position);
            // remove returns false when the game was not checked, so one lookup decides: the first
            // tap on a game adds it, and a second tap removes it again.
            if (!selectedGames.remove(game)) {
                selectedGames.add(game);
            }
            refreshSelectedItem(position);
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public ZalmeNiaState.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ZalmeNiaState.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_game_app, parent, false));
        }

        @Override
        public void onBindViewHolder(ZalmeNiaState.Holder holder, int position) {
            GameApp game = games.get(position);
            holder.icon.setImageDrawable(ShortcutContext.getInstance(RemoveGameActivity.this).getAppIcon(game.packageName));
            holder.name.setText(game.label);
            CheckBox checkBox = holder.itemView.findViewById(R.id.cb_select);
            checkBox.setVisibility(View.VISIBLE);
            // The check state is bound from the set each time, so recycled rows show the right
            // state.
            checkBox.setChecked(selectedGames.contains(game));
            // The position is read when the row is clicked, not when it was bound, so the toggle
            // follows the row's current place in the list.
            holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        }
    }
}

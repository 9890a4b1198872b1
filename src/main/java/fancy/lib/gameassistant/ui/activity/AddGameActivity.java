/*
 * Shows, in a vertical list, the installed apps that the presenter reports as not yet stored as
 * games. onCreate sets up the list with an empty adapter and asks AddGamePresenter to load. The
 * presenter answers through showApps, which swaps in the list and hides the spinner. A row tap
 * hands that app to the presenter's addGameApp, which stores it and triggers another load, so the
 * added app is gone from the list after the next showApps.
 */
package fancy.lib.gameassistant.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gameassistant.ShortcutContext;
import app.lantevik.view.AppResultView;
import app.lantevik.view.AppSelectionView;
import app.zalmenia.ZalmeNiaState;
import app.zalmenia.ui.AddGameCloseListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.presenter.AddGamePresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;

/** Lists the installed apps that are not games yet; a tap adds one to the game assistant. */
@BindPresenter(AddGamePresenter.class)
public class AddGameActivity extends AppBaseActivity<AppSelectionView> implements AppResultView {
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
        configure.setTitle(R.string.title_add_game);
        configure.setBackClickListener(new AddGameCloseListener(this));
        configure.apply();
        // The layout is shared with RemoveGameActivity, whose remove button has no use when
        // adding.
        findViewById(R.id.btn_remove).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Loading starts once per creation, and the adapter shows no rows until showApps arrives.
        presenterDelegate.getPresenter().loadApps();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showApps(ArrayList arrayList) {
        findViewById(R.id.cpb_loading).setVisibility(View.GONE);
        adapter.apps = arrayList;
        adapter.notifyDataSetChanged();
    }

    public final class Adapter extends RecyclerView.Adapter<ZalmeNiaState.Holder> {
        public List<GameApp> apps = new ArrayList<>();

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public ZalmeNiaState.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ZalmeNiaState.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_game_app, parent, false));
        }

        @Override
        public void onBindViewHolder(ZalmeNiaState.Holder holder, int position) {
            GameApp app = apps.get(position);
            holder.icon.setImageDrawable(ShortcutContext.getInstance(AddGameActivity.this).getAppIcon(app.packageName));
            holder.name.setText(app.label);
            // The lambda captures this row's app at bind time. The listener is set again on every
            // bind, so a recycled view always adds the app it currently shows.
            holder.itemView.setOnClickListener(v -> presenterDelegate.getPresenter().addGameApp(app));
        }
    }
}

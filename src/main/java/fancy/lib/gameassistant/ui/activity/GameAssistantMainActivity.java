/*
 * Runs the game assistant's home screen: a four-column grid of stored games, title buttons for a
 * shortcut and for removal, and a native ad slot for users without the pro version. Games are
 * reloaded through GameAssistantMainPresenter on every onStart, so changes made in AddGameActivity
 * or RemoveGameActivity show up on return. Results arrive in showGameApps and onGameAppRemoved,
 * which both update the adapter's games list. Back presses pass through shouldFinish, which may
 * show ShortcutHostFragment instead of closing. The native ad presenter created in onCreate is
 * released in onDestroy.
 */
package fancy.lib.gameassistant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdsManager;
import app.launch.ProVersionChecker;
import app.lantevik.view.AppListView;
import app.lantevik.view.AppOperationView;
import app.zalmenia.ZalmeNiaState;
import app.zalmenia.ui.BackClickListener;
import app.zalmenia.ui.CreateShortcutTitleListener;
import app.zalmenia.ui.DialogClickListener;
import app.zalmenia.ui.GridSpanSizeLookup;
import app.zalmenia.ui.NativeAdLoaderCallback;
import app.zalmenia.ui.ShortcutCreateListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.presenter.GameAssistantMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import mvp.BindPresenter;

/**
 * The game assistant: a grid of the user's games, each opened through the launch animation, with
 * title buttons to create a home-screen shortcut and to remove games.
 */
@BindPresenter(GameAssistantMainPresenter.class)
public class GameAssistantMainActivity extends AppBaseActivity<AppOperationView> implements AppListView {
    public static final Logger logger = Logger.forClass(GameAssistantMainActivity.class);
    public ZalmeNiaState adapter;
    public AdsManager.NativeAdPresenter nativeAdPresenter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_assistant_main);
        // Written on every creation, marking that the screen has been opened at least once.
        getSharedPreferences("game_booster", MODE_PRIVATE).edit().putBoolean("has_opened_game_boost", true).apply();

        ArrayList<TitleBar.ButtonItem> buttons = new ArrayList<>();
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_add),
                new TitleBar.TextRes(R.string.title_create_shortcut), new CreateShortcutTitleListener(this)));
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_game_remove),
                new TitleBar.TextRes(R.string.remove), v -> startActivity(new Intent(this, RemoveGameActivity.class))));
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_game_boost);
        configure.setButtons(buttons);
        configure.setBackClickListener(new BackClickListener(this));
        configure.apply();

        adapter = new ZalmeNiaState();
        adapter.listener = new ZalmeNiaState.Listener() {
            @Override
            public void onGameClick(GameApp game) {
                GameAssistantAnimActivity.start(GameAssistantMainActivity.this, game);
            }

            @Override
            public void onAddClick() {
                startActivity(new Intent(GameAssistantMainActivity.this, AddGameActivity.class));
            }
        };
        RecyclerView recyclerView = findViewById(R.id.rv_games);
        // Sets four columns; GridSpanSizeLookup decides for each position how many of them an item
        // takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Pro users get no ad slot and no presenter, so nativeAdPresenter stays null for them.
        boolean pro = ProVersionChecker.isProVersion(this);
        findViewById(R.id.rl_native_ad_placeholder_1).setVisibility(pro ? View.GONE : View.VISIBLE);
        if (!pro) {
            nativeAdPresenter = AdsManager.getInstance().createNativePresenter(new NativeAdLoaderCallback(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the grid each time the screen comes
        // back into view, for example after games are added or removed on another screen.
        presenterDelegate.getPresenter().loadGameApps();
    }

    @Override
    public void onDestroy() {
        // The presenter is null for pro users, hence the check.
        if (nativeAdPresenter != null) {
            nativeAdPresenter.destroy();
            nativeAdPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When shouldFinish returns false, the press is consumed and the suggestion dialog stays
        // on screen.
        if (shouldFinish()) {
            super.onBackPressed();
        }
    }

    /**
     * False, with the create-shortcut suggestion shown instead, while there are games and no
     * shortcut has been made or declined; its cancel then closes the screen.
     */
    public boolean shouldFinish() {
        SharedPreferences prefs = getSharedPreferences("game_booster", MODE_PRIVATE);
        // A missing should_create_game_shortcut key counts as true, so the suggestion appears by
        // default. It is skipped when the grid has no games or the key has been set to false.
        // Example: three games and no key give a dialog and false; zero games give true at once.
        if (adapter.games.isEmpty() || !prefs.getBoolean("should_create_game_shortcut", true)) {
            return true;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_cancel_finish", true);
        ShortcutHostFragment fragment = new ShortcutHostFragment();
        fragment.setArguments(bundle);
        // The tag is the same on every call. The should_cancel_finish argument is what
        // ShortcutHostFragment reads into shouldCancelFinish.
        fragment.showSafely(this, "SuggestCreateGameShortcutDialogFragment");
        return false;
    }

    @Override
    public void showGameApps(List<GameApp> list) {
        findViewById(R.id.cpb_loading).setVisibility(View.GONE);
        adapter.games = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGameAppRemoved(GameApp gameApp) {
        // Removal goes by GameApp.equals, so the match is on package and activity names, not on
        // the object or its label.
        adapter.games.remove(gameApp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.cpb_loading).setVisibility(View.VISIBLE);
    }

    /** Suggests a home-screen shortcut to the game assistant. */
    public static class ShortcutHostFragment extends ThinkDialogFragment<GameAssistantMainActivity> {
        /**
         * Copied from the arguments in onCreateView; it is true when shouldFinish opened the
         * dialog.
         */
        public boolean shouldCancelFinish;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            shouldCancelFinish = requireArguments().getBoolean("should_cancel_finish");
            View view = inflater.inflate(R.layout.dialog_create_game_shortcut, container, false);
            view.findViewById(R.id.btn_create).setOnClickListener(new ShortcutCreateListener(this));
            view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogClickListener(this, 0));
            return view;
        }
    }
}

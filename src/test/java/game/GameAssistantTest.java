/*
 * Walks the game assistant from start to finish on the real application. Every screen is started
 * from the intent the previous screen recorded, and waitUntil idles the main looper while polling,
 * because lists fill in after setup returns. The checks run in order: the game is added, the list
 * is reloaded, the game is launched through the animation, a shortcut is pinned, and the game is
 * removed. Each step relies on the state the step before it left behind.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gameassistant.ShortcutContext;
import app.launch.DeepLinkRouter;

import fancy.clean.MainApplication;
import fancy.lib.gameassistant.ui.activity.AddGameActivity;
import fancy.lib.gameassistant.ui.activity.GameAssistantAnimActivity;
import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;
import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;
import fancy.lib.main.ui.activity.LandingActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import start.LauncherApps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** An installed app is added to the game assistant from its add screen, launched through the animation, given a home-screen shortcut, and taken off again from its remove screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class GameAssistantTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    /**
     * Polls every 20 ms for up to 5 seconds and idles the main looper on each pass so posted
     * updates land; the final assert turns a timeout into a failure instead of a silent pass.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idles first so the adapter has its data, then forces a measure and a 1000×2000 layout so the
     * row views exist before one is picked by position.
     */
    private static void clickRow(Activity activity, int listId, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
    }

    /**
     * Title bar buttons are matched by content description against the given string, and the first
     * match is clicked, so it fails if none matches.
     */
    private static void clickTitleButton(Activity activity, int textId) {
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        activity.findViewById(R.id.title_bar).findViewsWithText(buttons, activity.getString(textId), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
    }

    @Test
    public void gameIsAddedLaunchedGivenAShortcutAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The planted package is the only app the add screen is expected to list.
        LauncherApps.plant("com.example.racer");

        // The Tools tab's key opens the game assistant.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts its screen from a plain host activity, and the recorded intent is
        // replayed into the real main activity.
        assertTrue(DeepLinkRouter.open("game_assistant", host, null));
        Intent open = shadowOf(host).getNextStartedActivity();
        ActivityController<GameAssistantMainActivity> mainController = Robolectric.buildActivity(GameAssistantMainActivity.class, open).setup();
        GameAssistantMainActivity main = mainController.get();
        // Rows are counted only after the loading spinner leaves, so the count can't be read from
        // a list that is still empty.
        waitUntil(() -> main.findViewById(R.id.cpb_loading).getVisibility() != android.view.View.VISIBLE);
        // With no games yet, the one item is the add-game row.
        assertEquals(1, main.adapter.getItemCount());

        // Its only row is "add game": the add screen lists the app, a tap makes it a game.
        clickRow(main, R.id.rv_games, 0);
        Intent add = shadowOf(main).getNextStartedActivity();
        AddGameActivity addActivity = Robolectric.buildActivity(AddGameActivity.class, add).setup().get();
        waitUntil(() -> addActivity.adapter.getItemCount() == 1);
        clickRow(addActivity, R.id.rv_apps, 0);
        // The add list empties once its only app has become a game.
        waitUntil(() -> addActivity.adapter.getItemCount() == 0);

        // Stopping and restarting the main screen makes it load its list again, so the new game
        // appears.
        mainController.stop().restart();
        waitUntil(() -> main.adapter.games.size() == 1);
        assertEquals("com.example.racer", main.adapter.games.get(0).packageName);

        // A tap on the game runs the launch animation to 100%, then starts the game.
        clickRow(main, R.id.rv_games, 0);
        GameAssistantAnimActivity anim = Robolectric.buildActivity(GameAssistantAnimActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Three seconds of clock covers the climb to 100% and the start of the game.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("100%", anim.percentText.getText().toString());
        assertEquals("com.example.racer.Main", shadowOf(anim).getNextStartedActivity().getComponent().getClassName());
        assertTrue(anim.gameLaunched);
        // The screen keeps its content clear of the system bars.
        View root = ((ViewGroup) anim.findViewById(android.R.id.content)).getChildAt(0);
        // Top and bottom system-bar insets of 30 and 40 must turn into the root view's top and
        // bottom padding.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 30, 0, 40)).build());
        assertEquals(30, root.getPaddingTop());
        assertEquals(40, root.getPaddingBottom());

        // The shortcut title button's dialog pins a home-screen shortcut that opens the launcher on the game assistant.
        clickTitleButton(main, R.string.title_create_shortcut);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag it is shown under.
        GameAssistantMainActivity.ShortcutHostFragment dialog = (GameAssistantMainActivity.ShortcutHostFragment)
                main.getSupportFragmentManager().findFragmentByTag("SuggestCreateGameShortcutDialogFragment");
        dialog.requireView().findViewById(R.id.btn_create).performClick();
        // Robolectric's ShortcutManager keeps the pinned shortcut, so its intent can be read
        // straight back.
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(LandingActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("jump_feature", shortcut.getAction());
        assertEquals("game_assistant", shortcut.getStringExtra("to_feature"));

        // The remove screen: checking the game enables the button, which takes it off the list.
        clickTitleButton(main, R.string.remove);
        RemoveGameActivity remove = Robolectric.buildActivity(RemoveGameActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> remove.adapter.getItemCount() == 1);
        Button removeButton = remove.findViewById(R.id.btn_remove);
        assertFalse(removeButton.isEnabled());
        // Checking the only row is what enables the remove button.
        clickRow(remove, R.id.rv_apps, 0);
        assertTrue(removeButton.isEnabled());
        removeButton.performClick();
        waitUntil(remove::isFinishing);
        // The saved games, read fresh from ShortcutContext, must be empty after removal.
        assertTrue(ShortcutContext.getInstance(app).loadGames().isEmpty());
    }
}

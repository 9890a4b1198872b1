/*
 * Plays a short screen before opening a game. The game's name and icon come from the intent, the
 * icon bobs up and down without end, and a two-second progress animation runs from 0 to 1.
 * Per-frame updates go to AnimationUpdateListener, and the end of the run goes to
 * GameLaunchAnimatorListener. When the activity comes back to the foreground with gameLaunched
 * set, it finishes, and onDestroy stops both animators.
 */
package fancy.lib.gameassistant.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.gameassistant.ShortcutContext;
import app.zalmenia.ui.AdsSetupCallbacks;
import app.zalmenia.ui.AnimationUpdateListener;
import app.zalmenia.ui.ClickDispatcher;
import app.zalmenia.ui.GameLaunchAnimatorListener;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.gameassistant.model.GameApp;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;

import yv.RemoveGameTask;

/** Counts up to 100% while the game's icon fades in, then launches the game. */
public class GameAssistantAnimActivity extends AppBaseActivity<Object> {
    public static final Logger logger = Logger.forClass(GameAssistantAnimActivity.class);
    public GameApp gameApp;
    public TextView percentText;
    public ImageView gameIcon;
    public View animContainer;
    public ValueAnimator progressAnimator;
    public ObjectAnimator iconAnimator;
    public boolean gameLaunched;
    public long launchTime;
    public RemoveGameTask removeTask;

    /**
     * Passes the game as its flattened "package/activity" string and sends the label separately,
     * because the flattened form drops the label.
     */
    public static void start(Context context, GameApp game) {
        context.startActivity(new Intent(context, GameAssistantAnimActivity.class)
                .putExtra("game", game.flatten()).putExtra("label", game.label));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_assistant_anim);
        ViewCompat.setOnApplyWindowInsetsListener(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0), new AdsSetupCallbacks());
        // A missing extra becomes the string "null", which has no slash. unflatten then returns
        // null, and the name and icon are left unset.
        gameApp = GameApp.unflatten(String.valueOf(getIntent().getStringExtra("game")));
        percentText = findViewById(R.id.tv_percent);
        gameIcon = findViewById(R.id.iv_game_icon);
        animContainer = findViewById(R.id.v_anim_container);
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 0));
        if (gameApp != null) {
            gameApp.label = getIntent().getStringExtra("label");
            ((TextView) findViewById(R.id.tv_game_name)).setText(gameApp.label);
            gameIcon.setImageDrawable(ShortcutContext.getInstance(this).getAppIcon(gameApp.packageName));
        }
        // Moves the icon 24 pixels up and back every 600 ms, repeating until it is cancelled.
        iconAnimator = ObjectAnimator.ofFloat(gameIcon, "translationY", 0f, -24f, 0f);
        iconAnimator.setDuration(600);
        iconAnimator.setRepeatCount(ValueAnimator.INFINITE);
        iconAnimator.start();
        // Runs once for 2000 ms, after the icon animation has started, whether or not a game was
        // read from the intent.
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
        progressAnimator.addListener(new GameLaunchAnimatorListener(this));
        progressAnimator.start();
    }

    /** Back from the launched game, this screen has done its part. */
    @Override
    public void onRestart() {
        super.onRestart();
        if (gameLaunched) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The icon animator repeats forever, so it must be cancelled here, or it keeps running on
        // the destroyed views.
        progressAnimator.cancel();
        iconAnimator.cancel();
        super.onDestroy();
    }
}

/*
 * Handles the confirm click for creating a game assistant shortcut on the home screen. It first
 * clears a stored flag in the game_booster preferences, then builds an icon by drawing up to four
 * game icons and a logo onto a background bitmap. With a composed icon it either requests a pinned
 * shortcut on API 26 and above or sends the older install-shortcut broadcast, and both routes open
 * LandingActivity with the same action and extras. The host fragment is dismissed at the end
 * whether or not a shortcut was made.
 */
package app.zalmenia.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import collection.CollectionUtils2;
import app.gameassistant.ShortcutContext;
import app.zalmenia.ZalmeNiaState;
import utils.ScreenUtils;

import fancy.lib.common.utils.ShortcutUtil;
import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;
import fancy.lib.main.ui.activity.LandingActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.List;
import java.util.Random;

public final class ShortcutCreateListener implements View.OnClickListener {
    public final GameAssistantMainActivity.ShortcutHostFragment host;

    public ShortcutCreateListener(GameAssistantMainActivity.ShortcutHostFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        GameAssistantMainActivity.ShortcutHostFragment host = this.host;
        GameAssistantMainActivity activity = (GameAssistantMainActivity) host.getActivity();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("game_booster", 0);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            // The flag is written with apply, which saves asynchronously, before any shortcut
            // work, so it stays cleared even when no shortcut is created.
            editor.putBoolean("should_create_game_shortcut", false);
            editor.apply();
        }

        GameAssistantMainActivity.logger.debug("==> onConfirmCreateGameShortcut");
        ShortcutContext shortcutContext = ShortcutContext.getInstance(activity);
        ZalmeNiaState state = activity.adapter;
        List<GameApp> iconGames = state.games;
        List<GameApp> icons = null;
        // At most the first four games are used; subList is a view of state.games, not a copy, and
        // a null list leaves icons null.
        if (iconGames != null) {
            if (iconGames.size() >= 4) {
                icons = state.games.subList(0, 4);
            } else {
                icons = state.games;
            }
        }

        Resources resources = shortcutContext.context.getResources();
        // decodeResource returns an immutable bitmap and Canvas needs a mutable one, so the
        // background is copied as mutable ARGB_8888 before drawing.
        Bitmap baseBitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_zalmenia_shortcut).copy(
                Bitmap.Config.ARGB_8888, true);
        if (baseBitmap != null) {
            int width = baseBitmap.getWidth();
            int height = baseBitmap.getHeight();
            Canvas canvas = new Canvas(baseBitmap);
            Paint targetPaint = new Paint(1);
            targetPaint.setFilterBitmap(true);
            targetPaint.setDither(true);
            // With no games the composed bitmap is dropped below, so no shortcut is created.
            if (!CollectionUtils2.isEmpty(icons)) {
                // Up to four game icons are laid out in a 2x2 grid on the background
                if (icons.size() >= 1) {
                    Bitmap bitmap = ScreenUtils.toBitmap(shortcutContext.getAppIcon(icons.get(0).packageName));
                    // An icon that cannot be turned into a bitmap leaves its cell blank, and the
                    // other cells keep their fixed positions.
                    if (bitmap != null) {
                        int srcWidth = bitmap.getWidth();
                        int srcHeight = bitmap.getHeight();
                        Rect src = new Rect(0, 0, srcWidth, srcHeight);
                        // Cells span 6.25% to 43.75% and 56.25% to 93.75% of each side, leaving a
                        // 6.25% margin and a 12.5% gap; on a 192-pixel background that is 12 to 84
                        // and 108 to 180.
                        Rect dst = new Rect(
                                (int) (width * 0.0625), (int) (height * 0.0625),
                                (int) (width * 0.4375), (int) (height * 0.4375)
                        );
                        canvas.drawBitmap(bitmap, src, dst, targetPaint);
                    }
                }

                if (icons.size() >= 2) {
                    Bitmap bitmap1 = ScreenUtils.toBitmap(shortcutContext.getAppIcon(icons.get(1).packageName));
                    if (bitmap1 != null) {
                        int srcWidth = bitmap1.getWidth();
                        int srcHeight = bitmap1.getHeight();
                        Rect src = new Rect(0, 0, srcWidth, srcHeight);
                        Rect dst = new Rect(
                                (int) (width * 0.5625), (int) (height * 0.0625),
                                (int) (width * 0.9375), (int) (height * 0.4375)
                        );
                        canvas.drawBitmap(bitmap1, src, dst, targetPaint);
                    }
                }

                if (icons.size() >= 3) {
                    Bitmap bitmap2 = ScreenUtils.toBitmap(shortcutContext.getAppIcon(icons.get(2).packageName));
                    if (bitmap2 != null) {
                        int srcWidth = bitmap2.getWidth();
                        int srcHeight = bitmap2.getHeight();
                        Rect src = new Rect(0, 0, srcWidth, srcHeight);
                        Rect dst = new Rect(
                                (int) (width * 0.0625), (int) (height * 0.5625),
                                (int) (width * 0.4375), (int) (height * 0.9375)
                        );
                        canvas.drawBitmap(bitmap2, src, dst, targetPaint);
                    }
                }

                if (icons.size() >= 4) {
                    Bitmap bitmap3 = ScreenUtils.toBitmap(shortcutContext.getAppIcon(icons.get(3).packageName));
                    if (bitmap3 != null) {
                        int srcWidth = bitmap3.getWidth();
                        int srcHeight = bitmap3.getHeight();
                        Rect src = new Rect(0, 0, srcWidth, srcHeight);
                        Rect dst = new Rect(
                                (int) (width * 0.5625), (int) (height * 0.5625),
                                (int) (width * 0.9375), (int) (height * 0.9375)
                        );
                        canvas.drawBitmap(bitmap3, src, dst, targetPaint);
                    }
                }

                Bitmap logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.fg_game_assistant_shortcut_logo);
                int logoWidth = logoBitmap.getWidth();
                int logoHeight = logoBitmap.getHeight();
                Rect logoSrc = new Rect(0, 0, logoWidth, logoHeight);
                // The logo fills the bottom-right square from 75% to the edge and overlaps part of
                // the fourth cell; it is drawn last, so it sits on top.
                Rect logoDst = new Rect((int) (width * 0.75), (int) (height * 0.75), width, height);
                canvas.drawBitmap(logoBitmap, logoSrc, logoDst, targetPaint);
            } else {
                baseBitmap = null;
            }
        }

        // A null bitmap here means there were no games or the background failed to decode, and
        // then only the dismissal below runs.
        if (baseBitmap != null) {
            Bitmap defaultIcon = baseBitmap;
            Context context = activity;
            String shortcutMsg = context.getString(R.string.title_shortcut_games);
            if (Build.VERSION.SDK_INT >= 26) {
                // Pinned shortcut, requested only when the launcher supports it
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                    Intent[] intents = new Intent[1];
                    Intent intent = new Intent(context, LandingActivity.class);
                    intents[0] = intent;
                    intent.setAction("jump_feature");
                    intent.putExtra("from_ui", "Shortcut");
                    intent.putExtra("to_feature", "game_assistant");
                    ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, "shortcut://game_assistant")
                            .setIcon(IconCompat.createWithBitmap(defaultIcon)).setShortLabel(shortcutMsg).setIntents(intents).build();
                    // These checks run after build and throw IllegalArgumentException for an empty
                    // label or missing intents; nothing here catches it.
                    if (TextUtils.isEmpty(shortcutMsg)) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    Intent[] shortcutIntents = shortcutInfo.getIntents();
                    if (shortcutIntents == null || shortcutIntents.length == 0) {
                        throw new IllegalArgumentException("Shortcut must have an intent");
                    }
                    // The broadcast PendingIntent gets a random request code, so a request is
                    // unlikely to share a PendingIntent with an earlier one; its sender is
                    // notified once the shortcut is pinned.
                    ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo,
                            PendingIntent.getBroadcast(context, new Random().nextInt(),
                                    new Intent(context, ShortcutUtil.ShortcutReceiver.class), 201326592)
                                    .getIntentSender());
                }
            } else {
                // Older launchers take the shortcut through a broadcast
                Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                // Asks the launcher to allow a further shortcut even if one with this name already
                // exists.
                intent.putExtra("duplicate", true);
                intent.putExtra("android.intent.extra.shortcut.NAME", shortcutMsg);
                intent.putExtra("android.intent.extra.shortcut.ICON", defaultIcon);
                // The launch intent matches the pinned route, so both kinds of shortcut open
                // LandingActivity the same way.
                Intent launchIntent = new Intent(context, LandingActivity.class);
                launchIntent.setAction("jump_feature");
                launchIntent.putExtra("from_ui", "Shortcut");
                launchIntent.putExtra("to_feature", "game_assistant");
                intent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
                context.sendBroadcast(intent);
            }
        }

        // Runs on every path, including when no shortcut was made, and reads the host's activity
        // again.
        host.dismissSafely(host.getActivity());
    }
}

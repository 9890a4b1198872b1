/*
 * Keeps one app-wide clipboard watcher. getInstance and get create it lazily with double-checked
 * locking; getClipboardText reads the current primary clip, and startMonitoring registers a single
 * listener that keeps each new clip's text in lastClipText and inserts non-empty text with the
 * current time into the clip_content table. isSupported is true only below SDK 29.
 */
package clipboard;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import dao.DatabaseHolder;

import logging.Logger;

/** The clipboard manager's source: watches the system clipboard once monitoring is started. */
public final class ClipboardSource {
    public static final Logger logger = new Logger("ClipboardSource");
    @SuppressLint("StaticFieldLeak")
    private static volatile ClipboardSource instance;
    public final Context context;
    /**
     * Written by the clipboard listener and volatile, so other threads read the latest clip.
     */
    public volatile CharSequence lastClipText;
    private ClipboardManager.OnPrimaryClipChangedListener listener;

    private ClipboardSource(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ClipboardSource getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardSource.class) {
                if (instance == null) {
                    instance = new ClipboardSource(context);
                }
            }
        }
        return instance;
    }

    /** Android 10 and later let only the foreground app read the clipboard, so monitoring works below it. */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT < 29;
    }

    public static ClipboardSource get(Context context) {
        return getInstance(context);
    }

    /** The text on the system clipboard now, or null when there is none. */
    public String getClipboardText() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; coerceToText also turns a URI or intent item into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public synchronized void startMonitoring() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns at once when a listener is already registered, so repeated calls do not record
        // each clip twice.
        if (manager == null || listener != null) {
            return;
        }
        listener = () -> {
            ClipData clip = manager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                lastClipText = clip.getItemAt(0).coerceToText(context);
                logger.debug("Clipboard changed");
                if (!TextUtils.isEmpty(lastClipText)) {
                    ContentValues values = new ContentValues();
                    values.put("timestamp", System.currentTimeMillis());
                    values.put("text", lastClipText.toString());
                    new DatabaseHolder(context).dbHelper.getWritableDatabase().insert("clip_content", null, values);
                }
            }
        };
        manager.addPrimaryClipChangedListener(listener);
    }
}

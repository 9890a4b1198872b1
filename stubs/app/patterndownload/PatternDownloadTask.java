package app.patterndownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fancyclean.security.battery.phonemaster.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

import virusscan.AntivirusController;

/**
 * Stand-in for the virus-pattern server (not part of this build): the "newer" pattern list is the one
 * the APK ships (res/raw/virus_patterns), taken when its version is higher than the one in use. Runs
 * on the calling thread; answers on the main thread.
 */
public final class PatternDownloadTask {
    public static final Logger LOG = new Logger("PatternDownloadTask");
    public final Context context;
    public final PatternDownloadCallbacks.Callback callback;

    public PatternDownloadTask(Context context, PatternDownloadCallbacks.Callback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void start() {
        AntivirusController controller = AntivirusController.getInstance(context);
        Map<String, String> latest = new LinkedHashMap<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.virus_patterns)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (!line.startsWith("#") && parts.length >= 2) {
                    latest.put(parts[0].trim(), parts[1].trim());
                }
            }
        } catch (Exception e) {
            LOG.error("Fail to read the pattern list", e);
        }
        int version = Integer.parseInt(latest.getOrDefault("version", "0"));
        // Patterns added since the shipped list stay: the newer list is merged over them.
        Map<String, String> merged = controller.loadPatterns();
        merged.putAll(latest);
        boolean updated = controller.updatePatterns(version, merged);
        int inUse = controller.getPatternVersion();
        new Handler(Looper.getMainLooper()).post(() -> callback.onPatternUpdateFinished(updated, inUse));
    }
}

/*
 * Judges apps, files and one device setting against a tab-separated pattern map and an ignore
 * list. loadPatterns builds the map from the stored file, or from the bundled raw resource when no
 * file exists. newScanClient hands that map to the scan engine, and checkApp and checkFiles turn
 * the engine's matches into RiskThreatData unless the key is ignored. updatePatterns writes a
 * newer map through a temporary file and saves its version in the virus_scan preferences, which
 * getPatternVersion consults first. Every check reads the ignore list, a string set in the
 * antivirus preferences, on each call.
 */
package virusscan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.data.b_2;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;

import fancyclean.security.battery.phonemaster.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger;

/**
 * Keeps the virus-pattern list (a file in the app's files dir, first taken from res/raw) with its
 * version, the ignore list, and the time of the last pattern check; runs the scan engine over it.
 */
public final class AntivirusController {
    public static final Logger LOG = new Logger("AntivirusController");
    /**
     * The list is stored under this name in the files dir, and a sibling with ".tmp" appended is
     * used while an update is being written.
     */
    public static final String PATTERN_FILE = "virus_patterns.txt";
    @SuppressLint("StaticFieldLeak")
    public static volatile AntivirusController instance;
    public final Context appContext;

    public AntivirusController(Context context) {
        // Keeps the application context when one exists, so a singleton built from an activity
        // holds the longer-lived context. Otherwise it falls back to the context passed in.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Uses double-checked locking. The volatile field lets later callers skip the lock, and the
     * second null check inside it stops two threads that both saw null from building two
     * instances. The context given on any later call is ignored.
     */
    public static AntivirusController getInstance(Context context) {
        if (instance == null) {
            synchronized (AntivirusController.class) {
                if (instance == null) {
                    instance = new AntivirusController(context);
                }
            }
        }
        return instance;
    }

    /** The pattern list: key (package name or MD5) to virus name. The stored file wins over the shipped one. */
    public synchronized Map<String, String> loadPatterns() {
        Map<String, String> patterns = new LinkedHashMap<>();
        File file = new File(appContext.getFilesDir(), PATTERN_FILE);
        // try-with-resources closes whichever stream was opened. Any read or open error is logged,
        // and the method returns the entries read so far, which may be none.
        try (InputStream in = file.exists() ? new FileInputStream(file) : appContext.getResources().openRawResource(R.raw.virus_patterns)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                // Lines starting with # are skipped, as are lines with fewer than two
                // tab-separated fields. Fields after the second are dropped.
                if (line.startsWith("#") || parts.length < 2) {
                    continue;
                }
                // Example: the line "version\t7" becomes the entry version → "7", which
                // getPatternVersion reads. A repeated key keeps its last value but stays at its
                // first position in the LinkedHashMap.
                patterns.put(parts[0].trim(), parts[1].trim());
            }
        } catch (Exception e) {
            LOG.error("Fail to read virus patterns", e);
        }
        return patterns;
    }

    /** The version of the list in use: the stored one, else the shipped one. */
    public int getPatternVersion() {
        SharedPreferences sp = appContext.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        int stored = sp.getInt("pattern_version_code", 0);
        // A stored value of 0 or less means none was saved, so the method falls back to the list's
        // version entry, or 0 when there is none. A non-numeric version entry makes parseInt throw
        // NumberFormatException.
        return stored > 0 ? stored : Integer.parseInt(loadPatterns().getOrDefault("version", "0"));
    }

    /**
     * Takes a newer pattern list: stores it with its version when it is newer than the one in use.
     * Either way the check time is recorded. Returns whether the list was replaced.
     */
    public synchronized boolean updatePatterns(int version, Map<String, String> patterns) {
        // The check time is recorded before the version test, so a call with an older or equal
        // version still counts as a check.
        markPatternChecked();
        // Example: with 12 in use, a call with 12 returns false and leaves the file untouched,
        // while a call with 13 goes on to be written. getPatternVersion may call loadPatterns,
        // which re-enters this same lock.
        if (version <= getPatternVersion()) {
            return false;
        }
        // The list is written to a temporary file and then renamed over the pattern file. If the
        // write or the rename fails, the temporary file is deleted, false is returned, and the
        // current list and stored version stay as they were.
        File tmp = new File(appContext.getFilesDir(), PATTERN_FILE + ".tmp");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            // The version line comes first, and any "version" key in the given map is skipped, so
            // the file holds exactly one version entry and it equals the argument.
            w.write("version\t" + version + "\n");
            for (Map.Entry<String, String> e : patterns.entrySet()) {
                if (!e.getKey().equals("version")) {
                    w.write(e.getKey() + "\t" + e.getValue() + "\n");
                }
            }
        } catch (Exception e) {
            LOG.error("Fail to save virus patterns", e);
            tmp.delete();
            return false;
        }
        if (!tmp.renameTo(new File(appContext.getFilesDir(), PATTERN_FILE))) {
            tmp.delete();
            return false;
        }
        // The version is stored only after a successful rename, so the preference never names a
        // list that was not saved. apply writes it asynchronously.
        appContext.getSharedPreferences("virus_scan", Context.MODE_PRIVATE).edit().putInt("pattern_version_code", version).apply();
        return true;
    }

    public void markPatternChecked() {
        appContext.getSharedPreferences("virus_scan", Context.MODE_PRIVATE).edit()
                .putLong("last_check_virus_pattern_update_time", System.currentTimeMillis()).apply();
    }

    public CloudScanClient newScanClient() {
        // Each call builds a new client from a fresh loadPatterns, so a replaced list takes effect
        // from the next client on.
        return new CloudScanClient(appContext, loadPatterns());
    }

    /** An installed app on the pattern list, or null. */
    public RiskThreatData checkApp(CloudScanClient client, b_2 app) {
        String virus = client.match(app);
        // An app is skipped when the engine has no match for it or when its c value is on the
        // ignore list.
        if (virus == null || isIgnored(app.c)) {
            return null;
        }
        PackageManager pm = appContext.getPackageManager();
        String label = app.c;
        try {
            // c is passed to getApplicationInfo as a package name. If the lookup throws, for
            // example when no installed package has that name, the error is logged and c stays as
            // the label.
            label = pm.getApplicationLabel(pm.getApplicationInfo(app.c, 0)).toString();
        } catch (Exception e) {
            LOG.error("No label for " + app.c, e);
        }
        return new RiskThreatData(app.c, app.b, label, virus);
    }

    /** Files under root on the pattern list. */
    public void checkFiles(CloudScanClient client, File root, List<RiskThreatData> out, CloudScanClient.FileProgress progress) {
        // scanFiles gets root, 5000 and the progress callback. Each hit whose b value is not
        // ignored becomes a RiskThreatData with a null first field, b as the path, the file's name
        // as the label and the engine's match as the virus name.
        for (b_2 hit : client.scanFiles(root, 5000, progress)) {
            if (!isIgnored(hit.b)) {
                out.add(new RiskThreatData(null, hit.b, new File(hit.b).getName(), client.match(hit)));
            }
        }
    }

    /** Device settings that lower safety: USB debugging switched on. */
    public void checkSafety(List<SafetyThreatData> out) {
        // A missing ADB setting reads as 0. Only exactly 1 counts as on, and the fixed key
        // usb_debugging can be put on the ignore list like any other key.
        if (Settings.Global.getInt(appContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1 && !isIgnored("usb_debugging")) {
            out.add(new SafetyThreatData("usb_debugging", appContext.getString(R.string.text_usb_debugging_enabled),
                    appContext.getString(R.string.text_toast_disable_usb_debugging)));
        }
    }

    public Set<String> getIgnoreList() {
        // Returns a new HashSet because the set returned by getStringSet must not be modified.
        // setIgnored changes this copy and saves it.
        return new HashSet<>(appContext.getSharedPreferences("antivirus", Context.MODE_PRIVATE).getStringSet("ignore_list", new HashSet<>()));
    }

    public boolean isIgnored(String key) {
        // A null key is never ignored. Each call reads the preferences again.
        return key != null && getIgnoreList().contains(key);
    }

    public void setIgnored(String key, boolean ignored) {
        // Adding a key that is already present, or removing one that is absent, still saves the
        // unchanged set.
        Set<String> set = getIgnoreList();
        if (ignored) {
            set.add(key);
        } else {
            set.remove(key);
        }
        appContext.getSharedPreferences("antivirus", Context.MODE_PRIVATE).edit().putStringSet("ignore_list", set).apply();
    }
}

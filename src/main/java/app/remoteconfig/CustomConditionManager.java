/*
 * Queues custom signals and pushes them to the remote config client. Updates that arrive before
 * frcInstance is set or the config is ready are held in pendingConditions under pendingLock.
 * flushPendingConditions later merges them into one CustomSignals and sends it. setCustomSignals
 * compares incoming signals with the map saved in the frc_custom_conditions preferences. It
 * submits a SetSignalsCallable on the client's executor only when something differs, so a repeated
 * identical update finishes at once with false. Install-referrer results enter through
 * setInstallReferrer.
 */
package app.remoteconfig;

import common.AppContextHolder;
import app.base.AppExecutors;
import logging.Logger;
import app.crypto.rsapss.FlushCompleteListener;
import app.crypto.rsapss.UpdateCompleteListener;
import app.frc.RemoteConfigCustomSignals;
import prefs.Preferences;
import app.signals.SetSignalsCallable;
import app.signals.SignalSet;
import frc.RemoteConfigClient;
import b10.CpcSourceTaskRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.bidmachine.t_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomConditionManager {
    public static final Logger LOG = new Logger(Logger.createTag(""));
    public static final Preferences storage = new Preferences("frc_custom_conditions");
    /**
     * Holds signals received while the config was not ready. It is guarded by pendingLock and
     * drained by flushPendingConditions.
     */
    public static final ArrayList<CustomSignals> pendingConditions = new ArrayList<>();
    public static final Object pendingLock = new Object();
    /**
     * Read and reset under pendingLock by takePendingFlag.
     */
    public static boolean hasPendingUpdate = false;
    public static RemoteConfigCustomSignals frcInstance;
    public static RemoteConfigClient remoteConfig;
    public static RemoteConfigSettings configFetcher;

    /**
     * Returns false when nothing is queued. Otherwise it sends all queued updates as one merged
     * set and returns true without waiting for the task.
     */
    public static boolean flushPendingConditions() {
        ArrayList<CustomSignals> pending;
        synchronized (pendingLock) {
            if (pendingConditions.isEmpty()) {
                return false;
            }
            // The queue is copied and cleared inside the lock, so updates arriving during the send
            // land in a fresh queue and are not sent twice.
            pending = new ArrayList(pendingConditions);
            pendingConditions.clear();
        }
        LOG.debug("Flush pending updateCustomConditions, count: " + pending.size());
        CustomSignals.Builder builder = new CustomSignals.Builder();
        int i_2 = 0;
        for (int j = pending.size(); i_2 < j; i_2++) {
            CustomSignals pair = pending.get(i_2);
            // putAll runs in queue order, so for a key set by several queued updates the latest
            // value wins: {a=1} then {a=2} sends a=2.
            builder.values.putAll(pair.params);
        }
        CustomSignals customSignals = new CustomSignals(builder);
        setCustomSignals(remoteConfig, customSignals).addOnCompleteListener(new FlushCompleteListener());
        return true;
    }

    /**
     * Returns the flag and clears it in one locked step, so only one caller sees true for each
     * time it is set.
     */
    public static boolean takePendingFlag() {
        boolean z;
        synchronized (pendingLock) {
            z = hasPendingUpdate;
            hasPendingUpdate = false;
        }
        return z;
    }

    public static void updateCustomConditions(CustomSignals customSignals) {
        Logger logger = LOG;
        logger.debug("==> updateCustomConditions, customConditions: " + customSignals);
        synchronized (pendingLock) {
            // The readiness test and the enqueue happen under the same lock that
            // flushPendingConditions uses to copy the queue.
            if (frcInstance == null || !RemoteConfigManager2.isReady()) {
                logger.debug("Frc is not ready, cache updateCustomConditions. ");
                pendingConditions.add(customSignals);
                return;
            }
        }
        // Once the config is ready, the update is sent directly, outside the lock.
        CustomConditionManager.setCustomSignals(remoteConfig, customSignals).addOnCompleteListener(new UpdateCompleteListener());
    }

    /**
     * Only the exact empty string routes to the background CpcSourceTaskRunnable carrying the
     * referrer. Any other source, including null, becomes a custom-signal update.
     */
    public static void setInstallReferrer(String installSource, String referrer) {
        if (!"".equals(installSource)) {
            CustomSignals.Builder builder = new CustomSignals.Builder();
            String disabled = String.valueOf(false);
            HashMap values = builder.values;
            values.put("", disabled);
            values.put("", null);
            CustomConditionManager.updateCustomConditions(new CustomSignals(builder));
        } else {
            CpcSourceTaskRunnable task = new CpcSourceTaskRunnable(referrer, 3);
            AppExecutors.background.execute(task);
        }
    }

    /**
     * Reads the saved signals JSON, defaulting to "{}", into a map of strings. A malformed string
     * is logged and yields an empty map, because only the JSONObject constructor can throw here.
     */
    public static HashMap loadCustomConditions() {
        String json = storage.getString(AppContextHolder.context, "custom_conditions", "{}");
        HashMap map = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> i_2 = jsonObject.keys();
            while (i_2.hasNext()) {
                String key = i_2.next();
                map.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            LOG.error(null, e);
        }
        return map;
    }

    public static Task<Boolean> setCustomSignals(RemoteConfigClient firebase, CustomSignals customSignals) {
        HashMap saved = loadCustomConditions();
        Map<String, String> params = customSignals.params;
        boolean hasChanges = false;
        for (Map.Entry entry : params.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // A key counts as changed when its value is null while the key is saved, or when a
            // non-null value differs from the saved one. For example, saved {a=1} and params {a=1,
            // b=null} show no change, so nothing is sent.
            if (value == null ? saved.containsKey(key) : !value.equals(saved.get(key))) {
                hasChanges = true;
                break;
            }
        }
        if (hasChanges) {
            SignalSet.Builder signalsBuilder = new SignalSet.Builder();
            signalsBuilder.values = new HashMap();
            // Once any key differs, all params are sent, not only the changed ones.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                signalsBuilder.values.put(key, value);
            }
            SignalSet signalSet = new SignalSet(signalsBuilder);
            return Tasks.call(firebase.executor, new SetSignalsCallable(firebase, signalSet))
                    .continueWith(new t_2(customSignals));
        }
        LOG.debug("Custom conditions unchanged, skip setCustomSignals. ");
        // An already-completed false task lets callers attach listeners exactly as they would for
        // a real send.
        return Tasks.forResult(false);
    }
}

/*
 * Plays several roles, each reached through a different interface. It serializes XAES-GCM key
 * parameters into a key template and serializes an AES-CMAC secret key into a serialized key
 * record. As a feature-manager callback it enables crash reporting once the feature check
 * completes with true. onCompleted first installs a default uncaught-exception handler under a
 * shared lock. Then, if the CrashShield feature is on, it posts each valid saved report in one
 * batched Graph request before setting CrashShield.enabled.
 */
package app.crypto.serializers;

import ak.AesCmacKeyProto;
import ak.AesCmacParamsProto;
import ak.KeyDataProto;
import ak.KeyTemplateProto;
import ak.OutputPrefixTypeProto;
import ak.XAesGcmKeyFormatProto;
import ak.XAesGcmParamsProto;

import android.util.Log;

import bd.UncaughtCrashHandler;

import cd.CrashShield;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.i0_2;
import com.facebook.internal.j0_2;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.inmobi.media.l1_2;
import com.inmobi.media.n9_2;

import ed.ThreadChecks;

import io.bidmachine.u1_2;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pj.KeyParameters;

import qj.XAesGcmKeyParameters;

import rj.XAesGcmVariantMapping;

import vj.KeySerializing;
import vj.ParametersSerializing;
import vj.SerializedKey;
import vj.SerializedParameters;

import wj.AesCmacKeyParameters;
import wj.AesCmacSecretKey;

import xj.AesCmacVariantMapping;

import zc.ExceptionAnalysis;
import zc.ReportCallback;
import zc.ReportData;
import zc.ReportFileFilter;
import zc.ReportFiles;

import c30.ListenerSet;

import r4.Callbacks;

import y4.Analytics;

import o4.EventData;

public final class CrashShieldSerializer implements ListenerSet.Event, ParametersSerializing.Function, KeySerializing.Function, Callbacks.CallbackConsumer, FeatureManager.Callback {
    public final int kind;

    /**
     * The log key is the prefix followed by the string form of logLevel, so prefix "p" and a level
     * that prints as "x" give "px". The message is passed as the first argument and the key as the
     * second.
     */
    public static void putLogEntry(String keyPrefix, l1_2 logLevel, n9_2 logger, String message) {
        StringBuilder builder = new StringBuilder(keyPrefix);
        builder.append(logLevel);
        logger.c(message, builder.toString());
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Non-zero kinds only cast the argument and check it for null; kind 0 accepts
                // anything.
                Analytics listener = (Analytics) obj;
                listener.getClass();
                break;
        }
    }

    /**
     * Only this constructor lets the caller choose kind; the other two fix it at 0 or 4 and ignore
     * their arguments.
     */
    public CrashShieldSerializer(int i) {
        this.kind = i;
    }

    @Override
    public SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        // Any parameters object that is not XAES-GCM throws ClassCastException.
        XAesGcmKeyParameters params = (XAesGcmKeyParameters) parameters;
        KeyTemplateProto.Builder _proto = KeyTemplateProto.newBuilder();
        _proto.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        GeneratedMessageLite.Builder rBuilder = XAesGcmKeyFormatProto.newBuilder();
        GeneratedMessageLite.Builder paramsBuilder = XAesGcmParamsProto.newBuilder();
        // On each builder, f() is called just before its message b is written; the same order is
        // kept for every set in this class.
        paramsBuilder.f();
        XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.b, params.saltSizeBytes);
        XAesGcmParamsProto params2 = (XAesGcmParamsProto) paramsBuilder.build();
        rBuilder.f();
        XAesGcmKeyFormatProto.setParams((XAesGcmKeyFormatProto) rBuilder.b, params2);
        XAesGcmKeyFormatProto keyFormat = (XAesGcmKeyFormatProto) rBuilder.build();
        // Only the salt size goes into the format message; the variant is carried separately as
        // the template's output prefix type.
        _proto.setValue(keyFormat.g());
        _proto.setOutputPrefixType(XAesGcmVariantMapping.toProto(params.variant));
        return SerializedParameters.of(_proto.build());
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            // Holding the lock makes the installed check and the install one atomic step, so
            // concurrent completions install at most one handler.
            synchronized (UncaughtCrashHandler.lock) {
                FacebookSdk facebook = FacebookSdk.INSTANCE;
                // When com.facebook.k_2.c() is true, pending reports are sent on every enabled
                // completion, even when a handler is already installed.
                if (com.facebook.k_2.c()) {
                    UncaughtCrashHandler.Reports.sendPending();
                }
                if (UncaughtCrashHandler.installed != null) {
                    Log.w("bd.c", "Already enabled!");
                } else {
                    // The new handler receives the previous default handler at construction.
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    UncaughtCrashHandler handler = new UncaughtCrashHandler(defaultHandler);
                    UncaughtCrashHandler.installed = handler;
                    Thread.setDefaultUncaughtExceptionHandler(handler);
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalysis.enabled = true;
                if (com.facebook.k_2.c() && !i0_2.x()) {
                    File directory = ReportFiles.reportDirectory();
                    File[] files;
                    // A null directory, or a null result from listFiles, both become an empty
                    // array, so the loop below simply runs zero times.
                    if (directory == null) {
                        files = new File[0];
                    } else {
                        files = directory.listFiles(new ReportFileFilter());
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    List<GraphRequest> requests = new ArrayList<>();
                    for (File file : files) {
                        ReportData report = ReportData.Loader.load(file);
                        // Invalid reports are skipped; this method does not remove them.
                        if (report.isValid()) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("crash_shield", report.toString());
                                String tag = GraphRequest.j;
                                // Each request posts to the "<b()>/instruments" path with its own
                                // ReportCallback. A JSONException drops only that report, and the
                                // others still join the batch.
                                requests.add(GraphRequest.Companion.newPostRequest(null, String.format("%s/instruments", FacebookSdk.b()), jSONObject, new ReportCallback(report)));
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // If no report yields a request, no batch or task is created.
                    if (!requests.isEmpty()) {
                        GraphRequestBatch batch = new GraphRequestBatch(requests);
                        String tag = GraphRequest.j;
                        j0_2.c(batch);
                        GraphRequestAsyncTask task = new GraphRequestAsyncTask(batch);
                        // The batch runs asynchronously on the SDK executor, so this method
                        // returns before any response arrives.
                        task.executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                    }
                }
                // Set whenever the CrashShield feature is enabled, whether or not any report was
                // found or sent.
                CrashShield.enabled = true;
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                int status = ThreadChecks.status;
            }
        }
    }

    @Override
    public SerializedKey serializeKey(u1_2 key) throws GeneralSecurityException {
        // Any key that is not an AES-CMAC secret key throws ClassCastException.
        AesCmacSecretKey key2 = (AesCmacSecretKey) key;
        GeneratedMessageLite.Builder keyData = AesCmacKeyProto.newBuilder();
        GeneratedMessageLite.Builder rBuilder = AesCmacParamsProto.newBuilder();
        AesCmacKeyParameters params = key2.parameters;
        rBuilder.f();
        AesCmacParamsProto.setTagSize((AesCmacParamsProto) rBuilder.b, params.tagSizeBytes);
        AesCmacParamsProto format = (AesCmacParamsProto) rBuilder.build();
        keyData.f();
        AesCmacKeyProto.setParams((AesCmacKeyProto) keyData.b, format);
        // The whole key byte array, from offset 0 for its full length, becomes the key value.
        byte[] bytes = key2.keyBytes.bytes.toByteArray();
        ByteString.f_2 bstStream = ByteString.k(0, bytes.length, bytes);
        keyData.f();
        AesCmacKeyProto.setKeyValue((AesCmacKeyProto) keyData.b, bstStream);
        ByteString.f_2 key3 = ((AesCmacKeyProto) keyData.build()).g();
        OutputPrefixTypeProto outputPrefix = AesCmacVariantMapping.toProto(key2.parameters.variant);
        // The record carries the AES-CMAC type URL, SYMMETRIC material, the mapped output prefix
        // and the key's idRequirement as given.
        return SerializedKey.of("type.googleapis.com/google.crypto.tink.AesCmacKey", key3, KeyDataProto.KeyMaterialType.SYMMETRIC, outputPrefix, key2.idRequirement);
    }

    public CrashShieldSerializer(Listener.Builder eventTime, float value) {
        this.kind = 0;
    }

    public CrashShieldSerializer(Analytics.EventInfo eventInfo, EventData data) {
        this.kind = 4;
    }
}

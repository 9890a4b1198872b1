/*
 * Serializes XAES-GCM secret keys into serialized key records and starts ANR detection when a
 * feature check completes with true. It also provides static helpers for merging protobuf string
 * values and appending a float with a suffix. onCompleted synchronizes on the AnrDetection class
 * and uses its started flag so the start path runs at most once. That path schedules the watcher's
 * check task every 500 ms. Errors in either step go to CrashShield.handle instead of propagating.
 */
package app.crypto.serializers;

import ak.KeyDataProto;
import ak.OutputPrefixTypeProto;
import ak.XAesGcmKeyProto;
import ak.XAesGcmParamsProto;

import ad.AnrDetection;
import ad.AnrWatcher;

import cd.CrashShield;

import com.explorestack.protobuf.StringValue;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import io.bidmachine.u1_2;

import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import qj.XAesGcmKeyParameters;
import qj.XAesGcmSecretKey;

import rj.XAesGcmVariantMapping;

import vj.KeySerializing;
import vj.SerializedKey;

import c30.ListenerSet;

import r4.Callbacks;

import y4.Analytics;

import z20.Bandwidth;

public final class XAesGcmSerializer implements ListenerSet.Event, KeySerializing.Function, Callbacks.CallbackConsumer, FeatureManager.Callback {
    public final int kind;

    public XAesGcmSerializer(int i) {
        this.kind = i;
    }

    /**
     * Ignores all its arguments and fixes kind at 0, so invoke does nothing for objects made this
     * way.
     */
    public XAesGcmSerializer(Listener.Builder eventTime, Bandwidth bandwidth, int i) {
        this.kind = 0;
    }

    public static StringValue mergeStringValues(StringValue me, StringValue another) {
        // Fields set in another override those from me, and buildPartial returns the result
        // without an initialization check.
        return StringValue.newBuilder(me).mergeFrom(another).buildPartial();
    }

    /**
     * The builder is changed and its full contents are returned; a builder holding "w=" with value
     * 1.5 and suffix 'x' yields "w=1.5x".
     */
    public static String appendToString(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Analytics eventListener = (Analytics) obj;
                eventListener.getClass();
                return;
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            AtomicBoolean atomicBoolean = AnrDetection.started;
            synchronized (AnrDetection.class) {
                // If CrashShield already marks AnrDetection as crashing, the method returns
                // without setting started, so a later call can still try.
                if (CrashShield.isCrashing(AnrDetection.class)) {
                    return;
                }
                try {
                    // getAndSet lets only the first caller through. The flag stays true even if a
                    // later step throws, so the start is never retried.
                    if (!AnrDetection.started.getAndSet(true)) {
                        FacebookSdk facebook = FacebookSdk.INSTANCE;
                        if (com.facebook.k_2.c()) {
                            // Saved reports are sent only when com.facebook.k_2.c() is true;
                            // scheduling below happens either way.
                            AnrDetection.sendReports();
                        }
                        int status = AnrWatcher.status;
                        if (!CrashShield.isCrashing(AnrWatcher.class)) {
                            try {
                                // Starts immediately and then waits 500 ms after each run ends
                                // before the next run begins.
                                AnrWatcher.scheduler.scheduleWithFixedDelay(AnrWatcher.checkTask, 0, 500, TimeUnit.MILLISECONDS);
                            } catch (Throwable th) {
                                // A scheduling failure is handled under AnrWatcher here and does
                                // not reach the outer catch for AnrDetection.
                                CrashShield.handle(AnrWatcher.class, th);
                            }
                        }
                    }
                } catch (Throwable th2) {
                    CrashShield.handle(AnrDetection.class, th2);
                }
            }
        }
    }

    @Override
    public SerializedKey serializeKey(u1_2 key) throws GeneralSecurityException {
        XAesGcmSecretKey xAesGcmKey = (XAesGcmSecretKey) key;
        GeneratedMessageLite.Builder keyBuilder = XAesGcmKeyProto.newBuilder();
        byte[] bytes = xAesGcmKey.keyBytes.bytes.toByteArray();
        ByteString.f_2 keyValue = ByteString.k(0, bytes.length, bytes);
        keyBuilder.f();
        XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto) keyBuilder.b, keyValue);
        GeneratedMessageLite.Builder paramsBuilder = XAesGcmParamsProto.newBuilder();
        XAesGcmKeyParameters parameters = xAesGcmKey.parameters;
        // The key message carries both the key value and a params message with the salt size,
        // unlike the XChaCha key, which has only the value.
        int saltSizeBytes = parameters.saltSizeBytes;
        paramsBuilder.f();
        XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.b, saltSizeBytes);
        XAesGcmParamsProto params = (XAesGcmParamsProto) paramsBuilder.build();
        keyBuilder.f();
        XAesGcmKeyProto.setParams((XAesGcmKeyProto) keyBuilder.b, params);
        ByteString.f_2 serializedKey = ((XAesGcmKeyProto) keyBuilder.build()).g();
        OutputPrefixTypeProto outputPrefix = XAesGcmVariantMapping.toProto(parameters.variant);
        Integer idRequirement = xAesGcmKey.idRequirement;
        // The record uses the XAES-GCM type URL and SYMMETRIC material, and it passes the key's
        // idRequirement through unchanged.
        return SerializedKey.of("type.googleapis.com/google.crypto.tink.XAesGcmKey", serializedKey, KeyDataProto.KeyMaterialType.SYMMETRIC, outputPrefix, idRequirement);
    }

    /**
     * Ignores all its arguments and fixes kind at 4.
     */
    public XAesGcmSerializer(int i, long value, Analytics.EventInfo eventInfo) {
        this.kind = 4;
    }
}

/*
 * Another multi-role callback object. It logs the result of the priority service start, stores a
 * registered pro device id in ProConfig, and supplies ConcurrentHashMap caches. It serializes
 * AES-GCM parameters into a Tink key template, the reverse of
 * ToolbarBillingListener.parseParameters. It also offers a static helper that closes a retriever;
 * invoke does nothing.
 */
package app.toolbar.service;

import aesgcm.Util;

import android.media.MediaMetadataRetriever;

import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;

import factory.KeyFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;


import service.DeviceInfoHelper;

import supplier.Callback;


public final class ToolbarTaskHandler implements Callback, ParametersSerializer.ParametersSerializationFunction<AesGcmParameters, ProtoParametersSerialization>, KeyFactory.Callback, pro.Registry.Callback, DeviceInfoHelper.Callback {

    // Closes the retriever; executor-like implementations are shut down and awaited instead.
    public static void closeRetriever(MediaMetadataRetriever retriever) throws IOException {
        // Any throwable from closing, shutting down or releasing is rethrown unchanged through
        // rethrow, so checked exceptions escape without wrapping.
        try {
            // AutoCloseable is checked first; when it applies, close() is used and release() is
            // skipped.
            if (retriever instanceof AutoCloseable) {
                ((AutoCloseable) retriever).close();
                return;
            }
            if (retriever instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) retriever;
                // The common ForkJoinPool is left running; it is never shut down here.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                // Waits in one-day slices until the service terminates; the loop
                                // has no overall timeout.
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                // The first interrupt escalates to shutdownNow; later interrupts
                                // are swallowed and waiting continues.
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt status after waiting, so callers still see
                            // that an interrupt happened.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            // Reached only when the retriever is neither AutoCloseable nor an ExecutorService.
            retriever.release();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Object createCache() {
        // Each call returns a new, empty map, which accepts no null keys or values.
        return new ConcurrentHashMap<Object,Object>();
    }

    @Override
    public ProtoParametersSerialization serializeParameters(AesGcmParameters parameters) throws GeneralSecurityException {
        // Any exception from validation propagates before a template is built.
        Util.validateParameters(parameters);
        KeyTemplate.Builder b = KeyTemplate.newBuilder();
        b.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
        // Only the key size goes into the key format; the parser restores the IV and tag sizes as
        // fixed values of 12 and 16.
        int v = parameters.getKeySizeBytes();
        b.setValue(AesGcmKeyFormat.newBuilder().setKeySize(v).build().toByteString());
        // The parameters' variant is mapped back to an output prefix type by Util.
        b.setOutputPrefixType(Util.toOutputPrefixType(parameters.getVariant()));

        return ProtoParametersSerialization.create(b.build());
    }

    @Override
    public void invoke(Object o) {
    }

    @Override
    public void onServiceStarted(boolean b) {
        ToolbarManager.logger.info("start toolbar service with priority, success: "+b);
    }

    @Override
    public void onRegistered(pro.Registry.Entry entry) {
        String deviceId = entry.deviceId;
        // Persists the registered device id under pro_device_id using the app-wide context.
        pro.ProConfig.instance.setString(common.AppContextHolder.context,"pro_device_id",deviceId);
    }

    /**
     * The cast to T is erased, so x is thrown as is, checked or not; the return type only lets
     * callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
        throw (T) x;
    }
}

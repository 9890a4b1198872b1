/*
 * One stateless object serving several callback roles. It forwards billing purchase updates to
 * jh_2.b, supplies a ConcurrentSkipListMap as a cache, and logs the result of a toolbar service
 * restart. It also parses a Tink proto key template into AES-GCM parameters, and
 * ToolbarTaskHandler.serializeParameters performs the reverse step. invoke does nothing, and no
 * method depends on another.
 */
package app.toolbar.service;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.inmobi.media.jh_2;

import factory.KeyFactory;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import service.DeviceInfoHelper;

import supplier.Callback;

public final class ToolbarBillingListener  implements PurchasesUpdatedListener, Callback, ParametersParser.ParametersParsingFunction<ProtoParametersSerialization>, KeyFactory.Callback, DeviceInfoHelper.Callback{

    public ToolbarBillingListener() {
    }



    @Override
    public void onPurchasesUpdated(BillingResult p1, List<Purchase> p2) {
        // Both the billing result and the purchase list are passed unchanged.
        jh_2.b(p1, p2);
    }



    @Override
    public void invoke(Object o) {
    }

    @Override
    public Object createCache() {
        // Each call returns a new, empty sorted map, so keys must be mutually comparable and null
        // keys are rejected.
        return new ConcurrentSkipListMap<Object,Object>();
    }

    @Override
    public void onServiceStarted(boolean b) {
        // Logs through the shared ToolbarManager logger whether the retried service start
        // succeeded.
        ToolbarManager.logger.info("retryStartToolbarService, success: " + b);
    }

    @Override
    public AesGcmParameters parseParameters(ProtoParametersSerialization serializedKey) throws GeneralSecurityException {
        KeyTemplate keyData = serializedKey.getKeyTemplate();
        // A template for any other key type fails with IllegalArgumentException, not
        // GeneralSecurityException, so callers catching only the checked type will not see it.
        if (!keyData.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesGcmProtoSerialization.parseParameters: "
                            + keyData.getTypeUrl());
        }
        AesGcmKeyFormat protoKey;
        try {
            protoKey =
                    AesGcmKeyFormat.parseFrom(
                            keyData.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            // Malformed proto bytes surface as a GeneralSecurityException with the parse error
            // kept as the cause.
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
        }
        // Only key format version 0 is accepted; any other version is rejected before parameters
        // are built.
        if (protoKey.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        AesGcmParameters.Builder b = AesGcmParameters.builder();
        // The key size comes straight from the proto; the builder rejects sizes it does not
        // support with a GeneralSecurityException.
        b.setKeySizeBytes(protoKey.getKeySize());
        // IV and tag sizes are not read from the template; they are always 12 and 16 bytes, which
        // is why serializeParameters writes only the key size.
        b.setIvSizeBytes(12);
        b.setTagSizeBytes(16);
        OutputPrefixType prefix = keyData.getOutputPrefixType();
        // TINK maps to TINK, CRUNCHY and LEGACY both map to CRUNCHY, and every other prefix type
        // maps to NO_PREFIX. For example, a LEGACY template yields the CRUNCHY variant.
        b.setVariant(prefix == OutputPrefixType.TINK ? AesGcmParameters.Variant.TINK
                : prefix == OutputPrefixType.CRUNCHY || prefix == OutputPrefixType.LEGACY ? AesGcmParameters.Variant.CRUNCHY : AesGcmParameters.Variant.NO_PREFIX);

        return b.build();
    }
}

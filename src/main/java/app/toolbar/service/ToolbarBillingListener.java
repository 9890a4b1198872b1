package app.toolbar.service;

import aesgcm.Util;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.inmobi.media.jh_2;

import factory.KeyFactory;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import serialization.KeyParser;
import serialization.SerializedKey;

import service.DeviceInfoHelper;

import supplier.Callback;

import tinkproto.AesGcmKeyProto;
import tinkproto.KeyDataProto;

public final class ToolbarBillingListener  implements PurchasesUpdatedListener, Callback, KeyParser.Callback, KeyFactory.Callback, DeviceInfoHelper.Callback{

    public ToolbarBillingListener() {
    }



    @Override
    public void onPurchasesUpdated(BillingResult p1, List<Purchase> p2) {
        jh_2.b(p1, p2);
    }



    @Override
    public void invoke(Object o) {
    }

    @Override
    public Object createCache() {
        // Sorted concurrent map: keys must be mutually comparable or inserts throw
        // ClassCastException.
        return new ConcurrentSkipListMap<Object,Object>();
    }

    @Override
    public void onServiceStarted(boolean b) {
        ToolbarManager.logger.info("retryStartToolbarService, success: " + b);
    }

    @Override
    public crypto.KeyParameters parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        KeyDataProto keyData = serializedKey.keyData;
        // Rejects any key data not of the AES-GCM type that serializeKey writes.
        if (!keyData.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesGcmProtoSerialization.parseParameters: "
                            + keyData.getTypeUrl());
        }
        AesGcmKeyProto protoKey;
        try {
            protoKey =
                    AesGcmKeyProto.parseFrom(
                            keyData.getValue(), ExtensionRegistryLite.a());
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes surface as GeneralSecurityException, with the parse error kept as
            // the cause.
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
        }
        // Only version 0 is understood. Any other version is refused rather than misread.
        if (protoKey.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        aead.AesGcmParameters.Builder b = aead.AesGcmParameters.builder();
        b.setKeySizeBytes(protoKey.getKeySize());
        // IV and tag sizes are not serialized, so defaults are restored here.
        b.setDefaultIvSize();
        b.setDefaultTagSize();
        b.variant = Util.toVariant(keyData.getOutputPrefixType());

        return b.build();
    }
}

/*
 * Bridges PackageManager checksum callbacks to jg_2.a: when checksums are ready, the delivered
 * list is forwarded together with the ChecksumProvider.Request captured at construction.
 */
package app.core;

import android.content.pm.PackageManager;

import java.util.List;

import integrity.ChecksumProvider;

public final class PackageChecksumListener implements PackageManager.OnChecksumsReadyListener {

    public final ChecksumProvider.Request request;

    public PackageChecksumListener(ChecksumProvider.Request request) {
        this.request = request;
    }

    @Override
    public final void onChecksumsReady(List list) {
        ads_mobile_sdk.jg_2.a(this.request, list);
    }
}

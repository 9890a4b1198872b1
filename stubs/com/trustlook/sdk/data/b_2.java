package com.trustlook.sdk.data;

/**
 * Stand-in for the cloud-scan SDK's app record (outside SDK, not served by any registry): one
 * installed app or file as the scan engine sees it. a = MD5 (lower-case hex), b = APK or file path,
 * c = package name, d = size in bytes.
 */
public final class b_2 {
    public String a;
    public String b;
    public String c;
    public long d;

    public b_2(String packageName, String path) {
        this.c = packageName;
        this.b = path;
    }
}

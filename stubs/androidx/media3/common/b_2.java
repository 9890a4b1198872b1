package androidx.media3.common;

/** Stand-in for media3's media metadata (obfuscated b_2): y is the empty metadata a media item gets by default. */
public final class b_2 {
    public static final b_2 y = new b_2();
}

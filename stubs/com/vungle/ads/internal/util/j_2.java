// Stand-in for a Vungle (Liftoff) SDK internal (com.vungle.ads.internal.util, obfuscated j: an image callback); the SDK is not part of this build.
package com.vungle.ads.internal.util;

public class j_2 {
}

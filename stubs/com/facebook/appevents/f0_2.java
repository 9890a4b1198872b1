// Stand-in for a Facebook SDK internal (com.facebook.appevents, obfuscated f0: the events of one flush); the SDK is not part of this build.
package com.facebook.appevents;

public class f0_2 {
}

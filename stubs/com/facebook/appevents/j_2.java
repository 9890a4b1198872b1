// Stand-in for a Facebook SDK internal (com.facebook.appevents, obfuscated j: the event flusher, named as a crash-shield key); the SDK is not part of this build.
package com.facebook.appevents;

public class j_2 {
}

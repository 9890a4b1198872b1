// Stand-in for a Facebook SDK internal (com.facebook.appevents, obfuscated a: an app-events source); the SDK is not part of this build.
package com.facebook.appevents;

public class a_2 {
}

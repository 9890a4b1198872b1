// Stand-in for a Facebook SDK internal (com.facebook.appevents, obfuscated d: one app event); the SDK is not part of this build.
package com.facebook.appevents;

import java.io.Serializable;

public class d_2 implements Serializable {
}

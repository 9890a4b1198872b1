// Stand-in for an AppLovin SDK internal (com.applovin.impl, obfuscated m5: a native ad's asset); the SDK is not part of this build.
package com.applovin.impl;

public class m5_2 {
}

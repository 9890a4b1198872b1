// Stand-in for an AppLovin SDK internal (com.applovin.impl, obfuscated f3); the SDK is not part of this build.
package com.applovin.impl;

public class f3_2 {
}

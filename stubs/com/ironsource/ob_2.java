// Stand-in for an ironSource SDK internal (com.ironsource, obfuscated ob: the argument mb_2.k takes); the SDK is not part of this build.
package com.ironsource;

public class ob_2 {
}

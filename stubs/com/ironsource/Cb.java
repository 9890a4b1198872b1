// Stand-in for an ironSource SDK banner object (com.ironsource.Cb); the SDK is not part of this build.
package com.ironsource;

public class Cb {
}

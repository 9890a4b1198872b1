// Stand-in for an ad SDK internal (obfuscated a9.e: the value y8.f_2.c takes); the SDK is not part of this build.
package a9;

public class e_2 {
}

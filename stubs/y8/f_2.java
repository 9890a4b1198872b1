// Stand-in for an ad SDK internal (obfuscated y8.f: a posted step taking an a9.e_2); the SDK is not part of this build.
package y8;

public class f_2 {
    public static void c(a9.e_2 value) {
    }
}

// Stand-in for an SDK internal (obfuscated z20.i0: the data an event hands on): only the field the app's merged handler reads; nothing fills it.
package z20;

public final class i0_2 {
    public int a;
}

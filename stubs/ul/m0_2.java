// Stand-in for a Firebase Cloud Messaging internal (obfuscated ul.m0: the topic sync result): only the member the app's merged handler calls. It does nothing.
package ul;

public final class m0_2 {
    public void f() {
    }
}

/*
 * Supplies AdRequest.f() lazily, and offers a helper that appends a string and a character and
 * then returns the builder's whole contents.
 */
package io.bidmachine;

public final class j_2 implements lazy.ValueProvider {

    @Override
    public Object get() {
        return AdRequest.f();
    }

    public static String a(StringBuilder b, String str, char c) {
        b.append(str);
        b.append(c);
        return b.toString();
    }

}

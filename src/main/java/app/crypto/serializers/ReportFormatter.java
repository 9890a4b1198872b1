/*
 * Builds a text from two numbers and three pieces of text. As an event, it checks the listener
 * type chosen by kind.
 */
package app.crypto.serializers;

import app.crypto.serializers.b_2;

public final class ReportFormatter implements c30.q_2.a_2, r4.l.a_2 {
    public final int kind;

    public static String format(int first, String prefix, String middle, int second, String suffix) {
        // Output order is prefix, first, middle, second, suffix: format(3, "Page ", " of ", 10,
        // ".") gives "Page 3 of 10.".
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(first);
        stringBuilder.append(middle);
        stringBuilder.append(second);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    // kind 0 is an event for the h30 listener, any other kind for the y4 one.
    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0: {
                ((b_2) object).getClass();
                return;
            }
            default: {
                ((y4.b_2) object).getClass();
                return;
            }
        }
    }

    public ReportFormatter(b_2.a_2 event, int first, int second) {
        this.kind = 0;
    }

    public ReportFormatter(y4.b_2.a_2 event, x4.f_2 value) {
        // Kind 2 takes the default branch of invoke, the same as any non-zero kind.
        this.kind = 2;
    }
}

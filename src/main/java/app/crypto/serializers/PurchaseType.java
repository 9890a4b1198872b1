/*
 * Maps purchase type codes 1 and 2 to lower-case names ("subs", "iap") and to display names, and
 * parses a name back to its code. As an event, it checks the listener type chosen by kind.
 */
package app.crypto.serializers;

import app.core.PairConcat;

import app.crypto.serializers.b_2;

public final class PurchaseType implements c30.q_2.a_2, r4.l.a_2 {
    public final int kind;

    public static int parseName(String value) {
        // Returns the first listed type whose lower-case name equals value exactly, so "subs"
        // gives 1, while the display form "SUBS" matches nothing and ends in an exception.
        for (int type : androidx.datastore.preferences.protobuf.u_2.b(2)) {
            if (!toLowerName(type).equals(value)) continue;
            return type;
        }
        throw new IllegalArgumentException(PairConcat.concat("Unknown name for PurchaseType, Name: ", value));
    }

    public static String toLowerName(int type) {
        if (type != 1) {
            if (type != 2) {
                // Codes other than 1 and 2 have no lower-case name and throw here, unlike
                // toDisplayName, which returns "null".
                throw null;
            }
            return "iap";
        }
        return "subs";
    }

    public static String toDisplayName(int type) {
        if (type != 1) {
            if (type != 2) {
                return "null";
            }
            return "IAP";
        }
        return "SUBS";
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

    public PurchaseType(int value, long time, b_2.a_2 event) {
        this.kind = 0;
    }

    public PurchaseType(y4.b_2.a_2 event, q4.b_2 source) {
        this.kind = 1;
    }
}

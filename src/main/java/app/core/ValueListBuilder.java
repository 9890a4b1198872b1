/*
 * Builder for a yw_2 message that appends ww_2 values to the message's int list as their getNumber
 * codes. Before appending, it swaps an immutable list for a mutable copy.
 */
package app.core;

import ads_mobile_sdk.d91;
import ads_mobile_sdk.ww_2;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.y81;
import ads_mobile_sdk.yw_2;

import java.util.ArrayList;

public final class ValueListBuilder extends xs0 {

    public ValueListBuilder() {
        super(yw_2.O());
    }

    public final void addValue(ww_2 value) {
        b();
        yw_2 message = (yw_2) this.b_4;
        IntValueList list = yw_2.o(message);
        // Replace an immutable list with a mutable copy before appending.
        if (!((ads_mobile_sdk.j_2) list).a) {
            y81 ints = (y81) list;
            // The replacement from ints.a(ints.c * 2) is stored into the message by yw_2.p, so the
            // next yw_2.o call returns the mutable list.
            yw_2.p(message, ints.a(ints.c * 2));
        }
        // The list is fetched again because the check above may have replaced it.
        IntValueList target = yw_2.o(message);
        int number = value.getNumber();
        ((y81) target).b(number);
    }

    public final void addAllValues(ArrayList values) {
        b();
        yw_2 message = (yw_2) this.b_4;
        IntValueList list = yw_2.o(message);
        // The mutability check runs once, before the loop, so every append in the loop goes to the
        // same list.
        if (!((ads_mobile_sdk.j_2) list).a) {
            y81 ints = (y81) list;
            yw_2.p(message, ints.a(ints.c * 2));
        }
        int size = values.size();
        int i = 0;
        // An empty values list appends nothing; only the possible copy above changes the message.
        while (i < size) {
            Object item = values.get(i);
            i++;
            ww_2 value = (ww_2) item;
            IntValueList target = yw_2.o(message);
            int number = value.getNumber();
            ((y81) target).b(number);
        }
    }

    /**
     * Wraps the current int list together with yw_2.P() in a d91 view, reading the message without
     * calling b() first.
     */
    public final d91 valuesView() {
        yw_2 message = (yw_2) this.b_4;
        return new d91(yw_2.o(message), yw_2.P());
    }
}

/*
 * Extends xs0 around an oa_2 instance and adds bulk appends to five of its repeated fields. Each
 * method calls b(), reads the field from this.b_4, and replaces the list through the matching oa_2
 * setter when its j_2 flag a is false. It then appends to whatever list the message holds after
 * that check.
 */
package app.core;

import ads_mobile_sdk.j_2;
import ads_mobile_sdk.oa_2;
import ads_mobile_sdk.qu0;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.y81;

import java.util.ArrayList;
import java.util.Set;

public final class SetBuilder extends xs0 {

    public SetBuilder() {
        super(oa_2.O());
    }

    public final void addAllList(ArrayList arrayList) {
        b();
        oa_2 message = (oa_2) this.b_4;
        NumberList numbers = oa_2.q(message);
        // Swap in a mutable copy before adding.
        if (!((j_2) numbers).a) {
            y81 current = (y81) numbers;
            // The replacement is current.a called with twice c, so c = 5 passes 10.
            oa_2.w(message, current.a(current.c * 2));
        }
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object item = arrayList.get(i);
            i++;
            qu0 value = (qu0) item;
            // The list is read again on each pass, so the value goes to the list the message holds
            // after any replacement.
            NumberList target = oa_2.q(message);
            // Only the getNumber() value of each qu0 is stored, and an element that is not a qu0
            // throws ClassCastException.
            int number = value.getNumber();
            ((y81) target).b(number);
        }
    }

    public final void addAllSetA(Set set) {
        b();
        oa_2 message = (oa_2) this.b_4;
        ItemList items = oa_2.o(message);
        if (!((j_2) items).a) {
            oa_2.u(message, ListCopier.mutableCopy(items));
        }
        // The list is fetched again after the possible replacement, so the set goes into the list
        // the message now holds rather than the one read first.
        ListAppender.addAll(set, oa_2.o(message));
    }

    public final void addAllSetB(Set set) {
        b();
        oa_2 message = (oa_2) this.b_4;
        ItemList items = oa_2.p(message);
        if (!((j_2) items).a) {
            oa_2.v(message, ListCopier.mutableCopy(items));
        }
        ListAppender.addAll(set, oa_2.p(message));
    }

    public final void addAllSetC(Set set) {
        b();
        oa_2 message = (oa_2) this.b_4;
        ItemList items = oa_2.r(message);
        if (!((j_2) items).a) {
            oa_2.x(message, ListCopier.mutableCopy(items));
        }
        ListAppender.addAll(set, oa_2.r(message));
    }

    public final void addAllSetD(Set set) {
        b();
        oa_2 message = (oa_2) this.b_4;
        ItemList items = oa_2.s(message);
        if (!((j_2) items).a) {
            oa_2.y(message, ListCopier.mutableCopy(items));
        }
        ListAppender.addAll(set, oa_2.s(message));
    }
}

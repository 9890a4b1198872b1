/*
 * xs0 subclass seeded from eu0.e0(); addAll appends items to the model's list after possibly
 * replacing that list.
 */
package app.core;

import ads_mobile_sdk.eu0;
import ads_mobile_sdk.xj1;
import ads_mobile_sdk.xs0;

import java.util.ArrayList;

public final class ListAppender extends xs0 {
    public ListAppender() {
        super(eu0.e0());
    }

    public final void addAll(ArrayList items) {
        // b() runs before the model in b_4 is read.
        this.b();
        eu0 model = (eu0)this.b_4;
        ProtoValueList values = eu0.p(model);
        // If a is false, the list is replaced with copy.a(copy.c * 2); the later eu0.p call then
        // picks up the replacement.
        if (!((ads_mobile_sdk.j_2)values).a) {
            xj1 copy = (xj1)values;
            eu0.F(model, copy.a(copy.c * 2));
        }
        ProtoLists.addAllChecked(items, eu0.p(model));
    }
}

/*
 * Forwards a stored request to a listener together with a b_2.b_3 built from the incoming value
 * and the owner's e field.
 */
package app.crypto.serializers;

import app.crypto.serializers.b_2;
import app.crypto.serializers.x_2;

public final class DeferredLoader implements c30.q_2.b_2 {
    public final x_2 owner;
    public final z20.x_2 request;

    @Override
    public final void d(Object object, z20.l value) {
        b_2 listener = (b_2) object;
        // owner.e is read at delivery time, not when this loader is built.
        b_2.b_3 events = new b_2.b_3(value, this.owner.e);
        listener.s(this.request, events);
    }

    public DeferredLoader(x_2 owner, z20.x_2 request) {
        this.owner = owner;
        this.request = request;
    }
}

/*
 * xs0 subclass seeded from ee_2.O(); addMessage appends a message to the model's list, swapping in
 * a mutable copy when flag a is false.
 */
package app.core;

import ads_mobile_sdk.ee_2;
import ads_mobile_sdk.oq_2;
import ads_mobile_sdk.xs0;

public final class MessageListAppender extends xs0 {
    public MessageListAppender() {
        super(ee_2.O());
    }

    public final void addMessage(oq_2 message) {
        this.b();
        ee_2 m = (ee_2)this.b_4;
        // These getClass calls throw NullPointerException at once if the model or the message is
        // null.
        m.getClass();
        message.getClass();
        MutableProtoList messageList = ee_2.p((ee_2)m);
        if (!((ads_mobile_sdk.j_2)messageList).a) {
            ee_2.r(m, ProtoListCopies.mutableCopyOf((MutableProtoList)messageList));
        }
        // The list is fetched again so that the add reaches the replacement copy, if one was
        // installed.
        ee_2.p((ee_2)m).add(message);
    }
}

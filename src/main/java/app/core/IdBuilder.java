package app.core;

import ads_mobile_sdk.id_2;
import ads_mobile_sdk.xs0;

public final class IdBuilder extends xs0 {

    public IdBuilder() {
        super(id_2.A0());
    }
    public final void setTimestamp(long j) {
        // b() is called before writing, as in every setter here.
        b();
        // Sets the field's presence bit before storing the value.
        id_2.D((id_2) this.b_4, id_2.o((id_2) this.b_4) | 0x80000);
        id_2.c0((id_2) this.b_4, j);
    }
}

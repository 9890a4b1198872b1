package io.bidmachine;

import java.util.HashMap;

public final class m2_2 {

    public final Object a = new Object();

    public final HashMap b = new HashMap();

    public static volatile m2_2 c;

    /**
     * Double-checked lazy singleton. c must stay volatile so other threads never see a partly
     * built instance.
     */
    public static m2_2 a() {
        m2_2 localInstance = c;
        if (localInstance == null) {
            synchronized (m2_2.class) {
                localInstance = c;
                if (localInstance == null) {
                    c = localInstance = new m2_2();
                }
            }
        }
        return localInstance;
    }

    public final void b(String token) {
        synchronized (a) {
            b.remove(token);
        }
    }

}

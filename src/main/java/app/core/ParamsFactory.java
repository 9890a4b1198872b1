/*
 * Supplies a fixed list of fourteen h23 descriptors, built afresh on every get call. Each
 * descriptor pairs two opaque encoded strings with a list of parameter types, ranging from none to
 * three. The list is built through jj.c0_2.B and passed to ValueChecks.checkNotNull before it is
 * returned.
 */
package app.core;

import ads_mobile_sdk.h23;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public final class ParamsFactory implements InstanceSupplier {
    @Override
    public final Object get() {
        // Entries keep their written order, which matters to anything that reads the list by
        // position. Entries 2 and 8 take no parameter types. Entry 3 takes NetworkCapabilities and
        // two Longs. Entry 10 takes Integer, Context and Boolean. The last two both take
        // MotionEvent followed by DisplayMetrics. Each string pair must stay together with its own
        // type list, because h23 receives them as one constructor call.
        jj.c0_2 list = jj.c0_2.B(new h23("4cXuGIr2pjo9BMPpi7YRH8bCx0DZXYKafERIq8GQ1daKXpLqCnzz6j6+gP8SN1by", "3spmSrdzqb7pG3VXnTXOw1qP1aq2EUAlu01Q0PXO00M=", Context.class), new h23("E4r/iNfIPL5Cigrcz1Ndlb27eYC4SZUeKKebXEqZtQBl5w+RAr9aOLN+WAinoxZx", "VIOG30MSyrZGRExKyq80IM0B3S34nVZZGq2eriOw7zA="), new h23("+/d7gIvbguagmLkey/0il+BSVtw01dUkvQ7hE+VVtNobETkQZKm96h10rOo7+pys", "XaIU/OdVjAIW9PtvYtqiCUBtB8OlYoD0ROoq1PHrcDY=", NetworkCapabilities.class, Long.class, Long.class), new h23("fvghngrBhC/JZomnAMWYvVkNzPW5NMDjG/fxVd8cC3lbPnV63JlYEcIz2mWUw2G7", "nwNevQAjPFBH0MPQBBdtY4b+PcSJrQYSDTGLZ3VQOkE=", String.class), new h23("C9IP1Fnc/yoCrTFxX5A/roQ9YJQknV6lnQTOxShZCZRHMD1LwH643iQ2bnv59AiK", "amT9NAJwZJH4jd0Ek82bgmOuZiKqCX2oAL3qzRVrgJA=", View.class, Activity.class), new h23("Xx+dJNYX/dbcPfb2UAWZYjOBDNUUQFy+NbxbfJA+CMql0XQWtnrMMMH07ywNeRA7", "GlOqfWAOyD8b1P+JC74Q3eye5oYKLFfiCocRBKZni5M=", DisplayMetrics.class, View.class), new h23("vEidulcEb6NsBZ+KfcRhjo0yNBMuJiUDVW7iCiJOZez3qMp2uCY02GdL8xB4q08Q", "fO2MdBCgpNxqULZr3dr/2k43Sa8oWxSdRk4lg2lNJdg=", Long[].class, Integer.class), new h23("PMOICj0dNnqQcMEqiY2iWHt1FPzvIGNCxd1vszUX+PN18Ep3G0z/1EwNvJm5PC8w", "UfiQQwujA1eDhBYDkP/sTswdvS8DfgxR95noI1XOkKo="), new h23("X8pDVhOfWHPgq/s+CdpactS16gi0nlxjX/L2YE1hHPrzUR+G4r0YRmElGf6Ahvlf", "VHy5czUXH67eV4LLU7Q+3vmFwIt/RWddOsc01MEQyK8=", Context.class, Integer.class), new h23("cteT+rqNEwg3HyEmxRVPAOVwicDmuNB5UDoEjQ3vdK0FXnD9CgDvRth4Xntj4oEj", "XugZpUzCAWwf9yXHQiVTJxyJBX30AzKknq/SgbbnSIw=", Integer.class, Context.class, Boolean.class), new h23("jsfk9HMo0yedmjDTHD+hMwyGQaMki63ygSYX4jIH/yP6uBy2aQXqKMiKD8vwGhLp", "A4ZQEmgufpl2gsu77BxngtX9fHNo5+TS7VHtkXbidxY=", Context.class), new h23("8YQJC7VQmHxD7/GZ9k2gRV2VQIfdqQADGHzJT60d+8bYK16p+udHBIwFU8hSvW/e", "on9QsfrKuyWXki38EEwustvkSoK9JjNPx4HvoQn3V+c=", Context.class), new h23("Cw5RXZSMI26nw/30vHkKZXhCVSbeu7r1v/PP3NXFsYfYjaZrqhQGj6OxdejSlrC9", "2sii5amj0RPRjj8JmAv2EuC/gfERRRXkZLJ91BUqhqM=", MotionEvent.class, DisplayMetrics.class), new h23("AK6ST2KxyBSP1PBiUGTwuvJe3J+f290byaKYwMmvvNt+SHBWDHg0rP+RYwCf3lGo", "+oUaclTOUDANSF48EqXQ7RccmwakuvNdSgDlm2HE/oQ=", MotionEvent.class, DisplayMetrics.class));
        ValueChecks.checkNotNull(list);
        return list;
    }
}

// Stand-in for an InMobi SDK internal (a click dispatcher, an SDK piece): does nothing.
package com.inmobi.media;

import android.view.View;

public class Ug {
    public static void b(functions.Function1 target, View view) {
    }

    public static void d(functions.Function1 target, View view) {
    }

    public static void e(functions.Function1 target, View view) {
    }

    public static void f(functions.Function1 target, View view) {
    }

    public static void g(functions.Function1 target, View view) {
    }

    public static void h(handlers.ClickAction target, View view) {
    }
}

// Stand-in for an ironSource SDK internal (an ad SDK piece): does nothing (called members only).
package com.ironsource;

public class v1_2 {
    public static void e(ma_2 target) {
    }

    public static void f(ma_2 target) {
    }
}

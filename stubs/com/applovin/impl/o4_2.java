// Stand-in for an AppLovin SDK internal (an ad SDK piece): does nothing (called members only).
package com.applovin.impl;

public class o4_2 {
    public static void b(o4_2 target) {
    }
}

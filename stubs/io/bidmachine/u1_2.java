// Stand-in for a BidMachine SDK internal (error reporting): does nothing (called members only).
package io.bidmachine;

public class u1_2 {
    public static void d(Throwable throwable) {
    }
}

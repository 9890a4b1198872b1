// Stand-in for the Vungle SDK (an ad SDK piece): does nothing (called members only).
package com.vungle.ads.internal.load;

public class g_2 {
}

// Stand-in for the Vungle SDK (an ad SDK piece): does nothing (called members only).
package com.vungle.ads.internal.load;

import java.io.File;

public class c_2 {
    public static void a(File file, c_2 loader, com.vungle.ads.internal.downloader.k_2 downloader, g_2 request) {
    }
}

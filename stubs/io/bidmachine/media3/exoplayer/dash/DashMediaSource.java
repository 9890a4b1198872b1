// Stand-in for BidMachine's bundled media player DASH source (an ad SDK piece): its manifest refresh does nothing (called members only).
package io.bidmachine.media3.exoplayer.dash;

public final class DashMediaSource {
    public void z(boolean scheduleRefresh) {
    }
}

package io.bidmachine.media3.exoplayer;

import decoder.DecoderStats;

/** Stand-in for a media player internal of an ad SDK: the listener chain the app's merged lambdas call. It does nothing. */
public class d_2 {
    public final Events s = new Events();

    public static class Events {
        public void i(String decoderName) {
        }

        public void z(DecoderStats stats) {
        }
    }

    public static class a_2 {
        public d_2 this$0;
    }
}

package playercore;

import android.content.Context;

/** Stand-in for the media player's builder (the renamed ExoPlayer.Builder): the context, built once. */
public final class PlayerConfig {
    public static final class Builder {
        public final Context context;
        public boolean built;

        public Builder(Context context) {
            this.context = context;
        }
    }
}

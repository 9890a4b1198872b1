// Stand-in for BidMachine's bundled media player control view (io.bidmachine.media3.ui, obfuscated c) with the
// player and track-selection members its track menu uses; the SDK is not part of this build.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class c_2 extends FrameLayout {
    public Player j0;
    public final g_2 f = new g_2();
    public final PopupWindow k;

    public c_2(Context context) {
        super(context);
        k = new PopupWindow(context);
    }

    /** The player: whether a command is available, and its track selection. */
    public interface Player {
        boolean u(int command);

        TrackSelection w();

        void T(TrackSelection selection);
    }

    /** Track selection settings; a() starts a copy to change. */
    public static class TrackSelection {
        public final java.util.Set<Integer> disabledTypes = new java.util.HashSet<>();

        public Builder a() {
            return new Builder(this);
        }
    }

    public static class Builder {
        private final TrackSelection selection = new TrackSelection();

        Builder(TrackSelection from) {
            selection.disabledTypes.addAll(from.disabledTypes);
        }

        // Clears the overrides of a track type.
        public Builder b(int trackType) {
            return this;
        }

        // Enables a track type again.
        public Builder i(int trackType) {
            selection.disabledTypes.remove(trackType);
            return this;
        }

        public TrackSelection a() {
            return selection;
        }
    }

    /** The settings menu's texts. */
    public static class g_2 {
        public final String[] j = new String[2];
    }

    /** A track menu row of the view. */
    public static class a_2 {
        public final c_2 this$0$;

        public a_2(c_2 view) {
            this$0$ = view;
        }
    }
}

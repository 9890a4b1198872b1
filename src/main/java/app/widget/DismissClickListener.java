/*
 * On click, applies a track choice from a menu item to the player, then updates the sheet and
 * dismisses it.
 */
package app.widget;

import android.view.View;

import lists.ListFactory;
import playback.PlaybackController;
import playback.TrackGroupInfo;
import playback.TrackOverride;
import playback.TrackParameters;

public final class DismissClickListener implements View.OnClickListener {
    public final io.bidmachine.media3.ui.c_2.k_2 sheet;
    public final PlaybackController player;
    public final TrackGroupInfo callbacks;
    public final io.bidmachine.media3.ui.c_2.j_2 menuItem;

    public DismissClickListener(io.bidmachine.media3.ui.c_2.k_2 sheet, PlaybackController player,
            TrackGroupInfo callbacks, io.bidmachine.media3.ui.c_2.j_2 menuItem) {
        this.sheet = sheet;
        this.player = player;
        this.callbacks = callbacks;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // Without support for command 29 the click does nothing: the parameters stay as they were
        // and the sheet stays open.
        if (!player.supportsCommand(29)) {
            return;
        }

        // Building from the current parameters keeps every other setting. Only two things change:
        // the override for this track group, which holds just menuItem.b, and the enabled track
        // type.
        TrackParameters updated = player.getTrackParameters().toBuilder()
                .setOverride(new TrackOverride(callbacks, ListFactory.of(menuItem.b)))
                .enableTrackType(menuItem.a.b.c)
                .build();
        player.setTrackParameters(updated);
        sheet.g(menuItem.c);
        sheet.this$0.k.dismiss();
    }
}

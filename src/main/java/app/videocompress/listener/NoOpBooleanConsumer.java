/*
 * Accepts a Boolean and discards it; a non-Boolean argument still fails the cast.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import java.util.function.Consumer;

public final class NoOpBooleanConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        int n = VideoCompressingActivity.initialState;
    }
}

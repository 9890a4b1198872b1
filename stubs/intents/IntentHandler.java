package intents;

import android.content.Intent;

/** Stand-in for an ad SDK's intent handler type, called from a merged lambda. */
public interface IntentHandler {
    void handle(Intent intent);
}

package app.ui.sheetcallbacks;

import android.os.Bundle;

/** Told the result a screen hands back under its request key (the photo viewer: when it closes). */
public interface ResultCallback {
    void onResult(Bundle result);
}

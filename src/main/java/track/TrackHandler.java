package track;

import android.app.Application;

import java.util.List;

/** One analytics back end the tracker hands its user properties to. */
public interface TrackHandler {
    void init(Application application);

    void setUserProperties(List properties);
}

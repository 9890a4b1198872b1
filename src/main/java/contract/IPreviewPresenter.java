package contract;

import java.util.ArrayList;

/** Loads the videos the preview screen was given. */
public interface IPreviewPresenter {
    void loadVideos(ArrayList list);
}

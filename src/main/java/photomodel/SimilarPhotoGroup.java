package photomodel;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Photos that look alike, the first the one to keep; selectedPhotos are the ones to remove. */
public final class SimilarPhotoGroup {
    public final List<File> photos;
    public final Set<File> selectedPhotos = new HashSet<>();

    public SimilarPhotoGroup(List<File> photos) {
        this.photos = photos;
    }
}

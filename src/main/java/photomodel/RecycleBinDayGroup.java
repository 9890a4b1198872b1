package photomodel;

import fancy.lib.similarphoto.model.RecycleBinPhoto;

import java.util.List;

/** The photos of the recycle bin that have the same number of days left before they are removed. */
public final class RecycleBinDayGroup {
    public final int daysLeft;
    public final List<RecycleBinPhoto> photos;

    public RecycleBinDayGroup(int daysLeft, List<RecycleBinPhoto> photos) {
        this.daysLeft = daysLeft;
        this.photos = photos;
    }
}

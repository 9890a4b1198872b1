// Stand-in for media3's TrackGroup (a group of tracks of one media stream), called members only.
package grouping;

public class ItemGroup {
    public final int length;

    public ItemGroup(int length) {
        this.length = length;
    }
}

// Stand-in for a media player UI piece (renamed into app.widget): its posted update does nothing (called members only).
package app.widget;

public class WidgetUpdater {
    public void update(int what) {
    }
}

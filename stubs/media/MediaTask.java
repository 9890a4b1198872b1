// Stand-in for the media player library inside an ad SDK (an SDK piece): does nothing (called members only).
package media;

public class MediaTask {
    public MediaController.Listener listener;
}

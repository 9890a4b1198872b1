// Stand-in for the media player library inside an ad SDK (an SDK piece): does nothing (called members only).
package x4;

public class f_2 {
}

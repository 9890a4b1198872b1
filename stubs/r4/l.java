// Stand-in for the media player library inside an ad SDK (its listener set, obfuscated r4.l): called members only.
package r4;

public class l {

    // An event handed to each listener.
    public interface a_2 {
        void invoke(Object listener);
    }
}

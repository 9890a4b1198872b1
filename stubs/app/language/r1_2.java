// Stand-in for the media player interface (renamed r1_2) and its listener (c_2), of which only the
// change callback L is called.
package app.language;

public interface r1_2 {
    interface c_2 {
        void L(Object value);
    }
}

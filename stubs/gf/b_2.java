// Stand-in for the media player's analytics listener (renamed gf.b_2) and its event time (a_2).
package gf;

public interface b_2 {
    final class a_2 {
    }
}

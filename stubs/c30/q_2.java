// Stand-in for an SDK internal (obfuscated c30.q): only its one-method callback type, which the app's merged handlers implement.
package c30;

public final class q_2 {
    public interface a_2 {
        void invoke(Object value);
    }
}

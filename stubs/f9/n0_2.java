package f9;

/** Stand-in for an SDK internal (obfuscated f9.n0): only the member the app's merged runnable calls. It does nothing. */
public class n0_2 {
    public void c() {
    }
}

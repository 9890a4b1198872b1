// Stand-in for an ad SDK session controller (called members only).
package session;

public class SessionController {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

// Stand-in for an ad SDK's click action type, called members only.
package handlers;

public interface ClickAction {
    void invoke();
}

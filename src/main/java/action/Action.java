package action;

/**
 * A callback object that can be handed on as an action (app.tasks3.BoundActionListener).
 */
public interface Action {
}

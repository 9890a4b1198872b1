package game;

/**
 * Posted by the game assistant when a game is removed.
 */
public final class NewGameRemoveEvent {
}

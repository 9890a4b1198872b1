package game;

/**
 * Posted by the game assistant when a game is installed.
 */
public final class NewGameInstallEvent {
}

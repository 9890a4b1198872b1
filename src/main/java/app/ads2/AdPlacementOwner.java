package app.ads2;

/**
 * Marks a screen that hosts ad placements.
 */
public interface AdPlacementOwner {
}

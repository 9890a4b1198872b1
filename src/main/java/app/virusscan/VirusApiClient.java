/*
 * Declares an empty public class with no fields or methods.
 */
package app.virusscan;

public class VirusApiClient {
}

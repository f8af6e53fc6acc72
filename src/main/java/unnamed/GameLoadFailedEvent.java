/*
 * Empty bus event that GameLoader posts when fetching a game's song list fails.
 */
package unnamed;

public class GameLoadFailedEvent {
}

/*
 * Empty bus event that GameLoader posts after SongListResult once a game is loaded.
 */
package unnamed;

public class GameReadyEvent {
}

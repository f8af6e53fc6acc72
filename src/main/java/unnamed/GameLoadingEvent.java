/*
 * Empty bus event that GameManager posts when it starts loading a new game.
 */
package unnamed;

public class GameLoadingEvent {
}

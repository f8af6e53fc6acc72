package unnamed;

public class PlaybackStoppedEvent {
}

package unnamed;

public class StreamFailedEvent {
}

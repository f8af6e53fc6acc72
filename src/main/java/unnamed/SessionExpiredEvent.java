package unnamed;

public class SessionExpiredEvent {
}

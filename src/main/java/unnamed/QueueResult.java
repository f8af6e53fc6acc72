package unnamed;

public class QueueResult {

	private final SongList queue;
	private final int index;

	public QueueResult(SongList queue, int index) {
		this.queue = queue;
		this.index = index;
	}

	public SongList getQueue() {
		return queue;
	}

	public int getIndex() {
		return index;
	}
}

package unnamed;

public class Score {

	private final String gamer;
	private final String score;

	public Score(String gamer, String score) {
		this.gamer = gamer;
		this.score = score;
	}

	public String getGamer() {
		return gamer;
	}

	/**
	 * A String, because it goes straight to TextView.setText.
	 */
	public String getScore() {
		return score;
	}
}

/*
 * Bus event holding the list of scores exactly as given.
 */
package unnamed;

import java.util.List;

public class ScoreListResult {

	private final List<Score> scores;

	public ScoreListResult(List<Score> scores) {
		this.scores = scores;
	}

	public List<Score> getScores() {
		return scores;
	}
}

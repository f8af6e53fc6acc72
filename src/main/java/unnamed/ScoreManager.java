/*
 * Registers itself on the bus, then forwards score submission and top-score fetches to a
 * ScoreService built for one user id, fixed at construction.
 */
package unnamed;

import com.galdetix.Genre;
import com.galdetix.JBHApplication;
import com.squareup.otto.Bus;

public class ScoreManager {

	private JBHApplication app;
	private String userId;
	private final Bus bus;
	private ScoreService loader;
	
	public ScoreManager(JBHApplication app, String userId) {
		this.app = app;
		this.userId = userId;
		this.bus = this.app.getEventBus();
		bus.register(this);		
		loader = new ScoreService(this.app, this.userId);
	}
	
	public void submitScore(int genreIndex, int score) {
		loader.submitScore(genreIndex, score);
	}
	
	public void fetchTopScores(int limit, Genre genre) {
		loader.fetchTopScores(limit, genre);
	}
}

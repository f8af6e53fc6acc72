/*
 * Builds each request address from the resource base URL, then "scores/", then the genre's slug.
 * fetchTopScores runs a background request and posts a ScoreListResult or an ExceptionResult on
 * the application's event bus. submitScore sends one score with a token made from the user id and
 * attaches no callbacks here.
 */
package unnamed;

import com.galdetix.Genre;
import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.squareup.otto.Bus;

import java.util.List;

/**
 * Fetches a genre's best scores (ScoreListResult or ExceptionResult on the bus) and submits the
 * player's scores.
 */
public class ScoreService {

	private final JBHApplication app;
	private final Bus bus;
	private final String userId;

	public ScoreService(JBHApplication app, String userId) {
		this.app = app;
		this.bus = app.getEventBus();
		this.userId = userId;
	}

	private String scoresUrl(Genre genre) {
		return app.getString(R.string.server_base_url) + "scores/" + genre.getSlug();
	}

	public void fetchTopScores(int limit, Genre genre) {
		new GetScoresTask(app, scoresUrl(genre) + "?limit=" + limit) {
			@SuppressWarnings("unchecked")
			@Override
			protected void onSuccess(Object scores) {
				bus.post(new ScoreListResult((List<Score>) scores));
			}

			@Override
			protected void onException(Exception e) {
				bus.post(new ExceptionResult(e));
			}
		}.execute();
	}

	/**
	 * genreIndex is the genre's ordinal.
	 */
	public void submitScore(int genreIndex, int score) {
		String token = JwtTokenFactory.createToken(userId, null);
		// genreIndex indexes Genre.values(), so a value out of range throws
		// ArrayIndexOutOfBoundsException before any request starts.
		new PostScoreTask(app, scoresUrl(Genre.values()[genreIndex]), score, token).execute();
	}
}

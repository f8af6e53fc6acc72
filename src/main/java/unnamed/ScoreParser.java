/*
 * Parses the server's score JSON into a list of Score objects in the order the server sent them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreParser {

	public ScoreParser() {
	}

	/**
	 * Reads {"scores":[{"gamer":"..","score":"12345"}, ...]}, keeping the server's order.
	 */
	public List<Score> parseScores(String json) throws DataParseException {
		try {
			// A missing or non-array "scores" member throws JSONException; an empty array gives an
			// empty list.
			JSONArray scores = new JSONObject(json).getJSONArray("scores");
			List<Score> result = new ArrayList<Score>();
			for (int i = 0; i < scores.length(); i++) {
				JSONObject score = scores.getJSONObject(i);
				result.add(new Score(score.getString("gamer"), score.getString("score")));
			}
			return result;
		} catch (JSONException e) {
			// Any JSON error, including an entry missing gamer or score, aborts the whole parse.
			throw new DataParseException(e.getMessage());
		}
	}
}

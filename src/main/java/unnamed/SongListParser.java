/*
 * Turns the rounds JSON into a SongList made of three parallel lists. Rounds are added in array
 * order, so index i in each list describes the same round.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongListParser {

	public SongListParser() {
	}

	/**
	 * Reads {"rounds":[{"song":"url","choices":["..", ...],"correct":k}, ...]}.
	 */
	public SongList parseSongList(String json) throws DataParseException {
		// A missing key or a wrong type throws JSONException, which stops the whole parse, so no
		// partial SongList is ever returned.
		try {
			JSONArray rounds = new JSONObject(json).getJSONArray("rounds");
			List<String> songUrls = new ArrayList<String>();
			List<List<String>> choices = new ArrayList<List<String>>();
			List<Integer> correctIndexes = new ArrayList<Integer>();
			for (int i = 0; i < rounds.length(); i++) {
				JSONObject round = rounds.getJSONObject(i);
				JSONArray roundChoices = round.getJSONArray("choices");
				List<String> labels = new ArrayList<String>();
				// Choices are copied in order and kept whatever their count.
				for (int j = 0; j < roundChoices.length(); j++) {
					labels.add(roundChoices.getString(j));
				}
				songUrls.add(round.getString("song"));
				choices.add(labels);
				correctIndexes.add(round.getInt("correct"));
			}
			return new SongList(songUrls, choices, correctIndexes);
		} catch (JSONException e) {
			// Only the message survives the rewrap into DataParseException.
			throw new DataParseException(e.getMessage());
		}
	}
}

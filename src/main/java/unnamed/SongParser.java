/*
 * Reads one song object into a Song. All six keys are required: "name" becomes songName and
 * "buyUrl" becomes purchaseUrl.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SongParser {

	public SongParser() {
	}

	public Song parseSong(String json) throws DataParseException {
		try {
			JSONObject song = new JSONObject(json);
			return new Song(song.getString("artist"), song.getString("name"), song.getString("album"),
					song.getString("buyUrl"), song.getString("previewUrl"), song.getString("artUrl"));
		} catch (JSONException e) {
			throw new DataParseException(e.getMessage());
		}
	}
}

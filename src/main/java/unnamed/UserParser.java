/*
 * Builds a User from the "user" object and requires id, handle and platform. The token is passed
 * in by the caller, not read from the JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UserParser {

	/**
	 * Reads {"user":{"id":"..","handle":"..","platform":".."}}; the token rides on the user.
	 */
	public static User parseUser(String json, String token) throws DataParseException {
		try {
			JSONObject user = new JSONObject(json).getJSONObject("user");
			return new User(user.getString("id"), user.getString("handle"), user.getString("platform"), token);
		} catch (JSONException e) {
			throw new DataParseException(e.getMessage());
		}
	}
}

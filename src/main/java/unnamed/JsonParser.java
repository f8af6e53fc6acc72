/*
 * Parses a response body as a JSON object, decoding bytes with the platform default charset.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	public static JSONObject parse(byte[] data) throws JSONException {
		return new JSONObject(new String(data));
	}
}

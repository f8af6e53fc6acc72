package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorParser {

	/**
	 * Reads a body of the form {"error":{"message":"..."}}. Any other text is the message itself;
	 * no text at all gives a message naming the status.
	 */
	public static ErrorInfo parseError(String text, int status) {
		String message = text;
		if (text == null || text.trim().length() == 0) {
			message = "HTTP status " + status;
		} else {
			try {
				message = new JSONObject(text).getJSONObject("error").getString("message");
			} catch (JSONException e) {
				message = text.trim();
			}
		}
		return new ErrorInfo(new ErrorInfo.Detail(message));
	}
}

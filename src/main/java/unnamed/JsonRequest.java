/*
 * Validated request that accepts only JSON content types and parses the body into a JSONObject
 * just before the callback runs; callbacks are wrapped to receive that object.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends ValidatedRequest {

	public JSONObject json;

	public JsonRequest(String method, String uri) {
		super(method, uri);
		ArrayList<String> contentTypes = new ArrayList<String>();
		contentTypes.add("application/json");
		contentTypes.add("text/json");
		contentTypes.add("text/javascript");
		setExpectedContentTypes(contentTypes);
	}

	@Override
	public void setCallback(ResponseCallback callback) {
		// The wrapper implements ErrorCallback, so ValidatedRequest.setCallback always adds its
		// error routing around it.
		super.setCallback(callback == null ? null : new JsonCallbackWrapper(this, callback));
	}

	@Override
	protected void notifyCallback() {
		// Parses only when no error is stored, and getException here also runs the status and
		// content type checks; a parse failure becomes the request's exception.
		if (getException() == null) {
			try {
				parseJson();
			} catch (Exception e) {
				setException(e);
			}
		}
		super.notifyCallback();
	}

	protected void parseJson() throws JSONException {
		this.json = JsonParser.parse(getResponseBody());
	}

	public JSONObject getJson() {
		return this.json;
	}
}

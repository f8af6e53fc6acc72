/*
 * Request that turns an unexpected status code or Content-Type into an exception, checked lazily
 * when getException is called after the response; error callbacks get it through onError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ValidatedRequest extends AsyncHttpRequest {
	private ArrayList<String> expectedContentTypes;
	private int[] expectedStatusCodes;

	public ValidatedRequest(String method, String uri) {
		super(method, uri);
	}

	/**
	 * Linear search; an empty array gives false, so every status fails the check.
	 */
	protected static boolean containsStatusCode(int[] codes, int code) {
		boolean found = false;
		for (int currentCode : codes) {
			if (code == currentCode) {
				found = true;
				break;
			}
		}
		return found;
	}

	@Override
	public Exception getException() {
		// Checks run only while no exception is stored, and status is tested before Content-Type,
		// so the first failure is kept and returned on every later call.
		if (exception == null) {
			int statusCode = getResponseCode();
			String contentType = getResponseHeader("Content-Type");
			if (expectedStatusCodes != null && !containsStatusCode(expectedStatusCodes, statusCode)) {
				exception = new UnexpectedResponseException("Expected status code " + Arrays.toString(expectedStatusCodes) + ", got " + statusCode);
			} else if (expectedContentTypes != null && !expectedContentTypes.contains(contentType)) {
				exception = new UnexpectedResponseException("Expected Content-Type " + Arrays.toString(expectedContentTypes.toArray()) + ", got " + contentType);
			}
		}
		return super.getException();
	}

	public void setExpectedStatusCodes(int[] expectedStatusCodes) {
		this.expectedStatusCodes = expectedStatusCodes;
	}

	public void setExpectedContentTypes(ArrayList<String> expectedContentTypes) {
		this.expectedContentTypes = expectedContentTypes;
	}

	@Override
	public void setCallback(ResponseCallback callback) {
		// Callbacks without onError are set directly and get onComplete even when validation
		// fails.
		if (callback != null && callback instanceof ErrorCallback) {
			super.setCallback(new ValidatedCallback(this, callback));
		} else {
			super.setCallback(callback);
		}
	}

}

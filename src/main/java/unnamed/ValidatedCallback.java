/*
 * Sends completion to onComplete when the request has no exception, else to onError; it is only
 * built around ErrorCallback instances, so the cast holds.
 */
package unnamed;

class ValidatedCallback implements ResponseCallback {
	final ValidatedRequest request;
	final ResponseCallback callback;

	ValidatedCallback(ValidatedRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onComplete(AsyncHttpRequest request, Object data) {
		// getException here also runs ValidatedRequest's status and content type checks.
		Exception exception = this.request.getException();
		if (exception == null) {
			callback.onComplete(request, data);
		} else {
			((ErrorCallback) callback).onError(request, exception);
		}
	}
}

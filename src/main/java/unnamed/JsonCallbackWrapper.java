/*
 * Adapts a caller's callback for JsonRequest: completion gets the parsed JSON object, and errors
 * are passed on only when the caller implements ErrorCallback.
 */
package unnamed;

class JsonCallbackWrapper implements ErrorCallback {
	final JsonRequest request;
	final ResponseCallback callback;

	JsonCallbackWrapper(JsonRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onError(AsyncHttpRequest task, Exception e) {
		if (this.callback instanceof ErrorCallback) {
			((ErrorCallback) this.callback).onError(task, e);
		}
	}

	@Override
	public void onComplete(AsyncHttpRequest task, Object data) {
		this.callback.onComplete(task, this.request.getJson());
	}
}

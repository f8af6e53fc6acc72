/*
 * Runnable posted to the request's Handler, so the callback runs on that handler's thread.
 */
package unnamed;

class CallbackNotifier implements Runnable {
	final AsyncHttpRequest request;

	CallbackNotifier(AsyncHttpRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		request.notifyCallback();
	}
}

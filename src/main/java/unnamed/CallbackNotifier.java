package unnamed;

/**
 * Delivers the callback on the handler's thread.
 */
class CallbackNotifier implements Runnable {
	final HttpRequest3 request;

	CallbackNotifier(HttpRequest3 request) {
		this.request = request;
	}

	@Override
	public void run() {
		request.notifyCallback();
	}
}

package unnamed;

/**
 * Called on the thread that created the request once it has finished.
 */
public interface ResponseCallback {

	public void onComplete(AsyncHttpRequest request, Object data);
}

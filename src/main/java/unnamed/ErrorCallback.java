/*
 * Callback that is also handed the exception a request failed with.
 */
package unnamed;

public interface ErrorCallback extends ResponseCallback {

	public void onError(AsyncHttpRequest task, Exception exception);
}

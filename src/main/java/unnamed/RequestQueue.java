/*
 * Runs requests on a pool of four threads, adding the queue's default headers to each request
 * before submitting it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestQueue {
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	private final Map<String, String> headers;

	public RequestQueue() {
		try {
			// Reflection lets idle core threads end after ten seconds; if the call fails, the
			// error is ignored and the threads stay.
			executor.getClass().getMethod("allowCoreThreadTimeOut", Boolean.TYPE).invoke(executor, true);
		} catch (Exception ignored) {
		}
		headers = new HashMap<String, String>();
	}

	public void execute(AsyncHttpRequest request) {
		for (String key : headers.keySet()) {
			request.addRequestHeader(key, headers.get(key));
		}
		// The stored Future lets finish skip the callback once cancelled.
		request.task = executor.submit(request);
	}

}

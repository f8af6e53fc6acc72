package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.Header;
import org.apache.http.RequestLine;
import org.apache.http.message.BasicHeader;

/**
 * One-shot HTTP request that runs on a worker thread. The callback is delivered on the thread that
 * created the request.
 */
public class AsyncHttpRequest implements Runnable {
	/**
	 * The request body, to be sent in the request body. Default value: null.
	 */
	protected InputStream requestBody;
	/**
	 * The exception that happened during the task (if any).
	 */
	protected Exception exception;
	/**
	 * The callback that will be called on completion.
	 */
	protected ResponseCallback callback;
	protected final List<Header> requestHeaders;
	protected OutputStream outputStream;
	/**
	 * Volatile because the worker thread writes it while other threads read it.
	 */
	protected volatile RequestState state = RequestState.READY;
	/**
	 * The value of the connection timeout, in ms. Default value: 10000
	 */
	protected int connectTimeout = 10000;
	/**
	 * The value of the read timeout, in ms. Default value: 10000
	 */
	protected int readTimeout = 10000;
	/**
	 * Whether to send "Connection: close" with the request.
	 */
	protected boolean closeConnection = false;
	/**
	 * The length of the request body, or -1 if no such value is to be set.
	 */
	protected int contentLength = -1;
	protected byte[] responseBody;
	protected final HttpRequestLine requestLine;
	/**
	 * Set by RequestQueue; null when run is called directly.
	 */
	Future<?> task;
	int responseCode;
	Map<String, List<String>> responseHeaders;

	/**
	 * Binds to the creating thread's Looper, so requests must be built on a thread that has one.
	 */
	private final Handler handler = new Handler();

	/**
	 * Creates a new HttpRequest with the specified method and url.
	 *
	 * @param method The value of the request method
	 * @param url    The value of the url
	 */
	public AsyncHttpRequest(String method, String url) {
		this.requestLine = new HttpRequestLine(method, url);
		this.requestHeaders = new LinkedList<Header>();
		this.outputStream = null;
	}

	/**
	 * Copies the body in 1 KB chunks; the caller closes the source stream.
	 */
	private void writeRequestBody(HttpURLConnection connection, InputStream requestBody) throws IOException {
		OutputStream out = connection.getOutputStream();
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = requestBody.read(buffer)) != -1) {
			out.write(buffer, 0, bytesRead);
		}
		out.close();
	}

	/**
	 * For error statuses getInputStream throws, so the error stream is read instead, keeping
	 * 4xx/5xx bodies. If neither stream exists, nothing is written.
	 */
	private void readResponse(HttpURLConnection connection, OutputStream out) throws IOException {
		InputStream in;
		try {
			in = connection.getInputStream();
		} catch (IOException e) {
			in = connection.getErrorStream();
		}
		if (in != null) {
			in = new BufferedInputStream(in);
			byte[] buffer = new byte[1024];
			int bytesRead;
			while ((bytesRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, bytesRead);
			}
			in.close();
		}
	}

	private void performRequest() throws IOException {
		HttpURLConnection connection = null;
		IOException exception = null;
		URL url = new URL(requestLine.getUri());
		connection = (HttpURLConnection) url.openConnection();
		if (this.closeConnection) {
			connection.setRequestProperty("Connection", "close");
		}
		connection.setConnectTimeout(connectTimeout);
		connection.setReadTimeout(readTimeout);
		// A known length uses fixed-length mode, while -1 uses chunked mode with the default chunk
		// size. Both must be set before connecting.
		if (requestBody != null) {
			connection.setDoOutput(true);
			if (contentLength >= 0) {
				connection.setFixedLengthStreamingMode(contentLength);
			} else {
				connection.setChunkedStreamingMode(0);
			}
		}
		try {
			connection.setRequestMethod(requestLine.getMethod());
			for (Header header : requestHeaders) {
				connection.addRequestProperty(header.getName(), header.getValue());
			}
			if (requestBody != null) {
				writeRequestBody(connection, requestBody);
				requestBody.close();
			}

			// Without an outputStream the body is kept in responseBody. With one, the body is
			// streamed there, the stream is closed, and responseBody stays null.
			if (this.outputStream == null) {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				readResponse(connection, buffer);
				responseBody = buffer.toByteArray();
				buffer.close();
			} else {
				readResponse(connection, this.outputStream);
				this.outputStream.close();
			}

			// Read after the body. An I/O error earlier leaves responseCode at 0 and
			// responseHeaders null.
			responseCode = connection.getResponseCode();
			responseHeaders = connection.getHeaderFields();
		} catch (IOException e) {
			exception = e;
			// The streams are closed on failure too; an error in closing them is not reported.
			try {
				if (requestBody != null) {
					requestBody.close();
				}
				if (this.outputStream != null) {
					this.outputStream.close();
				}
			} catch (IOException closeError) {
			}
		}
		finally {
			// Always disconnects. The saved IOException is rethrown afterwards, so run records it.
			connection.disconnect();
		}

		if (exception != null) {
			throw exception;
		}
	}

	public Exception getException() {
		return exception;
	}

	/**
	 * The first header with a case-sensitive name match wins.
	 */
	public String getRequestHeader(String name) {
		if (requestHeaders != null) {
			for (Header header : requestHeaders) {
				if (header.getName().equals(name)) {
					return header.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * -1 selects chunked streaming.
	 */
	public void setContentLength(int contentLength) {
		this.contentLength = contentLength;
	}

	public void setRequestBody(InputStream requestBody) {
		this.requestBody = requestBody;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	/**
	 * Add an HTTP header to the request
	 */
	public void addRequestHeader(String name, String value) {
		requestHeaders.add(new BasicHeader(name, value));
	}


	/**
	 * Sets the callback to be called upon completion. The callback will be called on the thread
	 * that created this request.
	 *
	 * @param callback The Callback it's onComplete method will be called on task completion
	 */
	public void setCallback(ResponseCallback callback) {
		this.callback = callback;
	}

	/**
	 * Sets a force close flag on the connection.  Default is false.
	 */
	public void setCloseConnection(boolean closeConnection) {
		this.closeConnection = closeConnection;
	}

	/**
	 * Gets the content of the Response field that is specified.
	 *
	 * @param name Name of the field that is being asked for.
	 * @return null when the field does not exist in the response. Otherwise the String that was in the field
	 */
	public String getResponseHeader(String name) {
		// Tries the exact name, then the lowercase form; multiple values are joined with ";".
		if (responseHeaders != null) {
			if (responseHeaders.containsKey(name))
				return TextUtils.join(";", responseHeaders.get(name));
			else {
				if (responseHeaders.containsKey(name.toLowerCase())) {
					return TextUtils.join(";", responseHeaders.get(name.toLowerCase()));
				}
			}
		}
		return null;
	}

	public RequestLine getRequestLine() {
		return requestLine;
	}

	public String getUri() {
		return requestLine.getUri();
	}

	public int getResponseCode() {
		return responseCode;
	}

	public byte[] getResponseBody() {
		return responseBody;
	}

	/**
	 * A cancelled task stays RUNNING and never notifies its callback.
	 */
	protected void finish() {
		// If the task is marked as cancelled, don't call the callback. This silently throws away
		// the task.
		if (task == null || !task.isCancelled()) {
			state = RequestState.FINISHED;
			// Already on the handler's thread, so the callback runs inline; otherwise it is
			// posted.
			if (handler.getLooper().equals(Looper.myLooper())) {
				notifyCallback();
			} else {
				handler.post(new CallbackNotifier(this));
			}
		}
	}

	protected void notifyCallback() {
		if (callback != null) {
			callback.onComplete(this, getResponseBody());
		}
	}

	@Override
	public void run() {
		// Each request runs at most once; a second run throws IllegalStateException.
		if (state != RequestState.READY) {
			switch (state) {
				case RUNNING:
					throw new IllegalStateException("Cannot execute task: the task is already running.");
				case FINISHED:
					throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
			}
		}
		state = RequestState.RUNNING;
		try {
			performRequest();
		} catch (IOException e) {
			// Keep the first exception, if any.
			if (exception == null) {
				exception = e;
			}
		}
		// The task has finished.
		finish();
	}
}

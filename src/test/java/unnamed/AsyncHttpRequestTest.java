/*
 * Sends AsyncHttpRequest, ValidatedRequest and JsonRequest through a RequestQueue to a small local
 * socket server and checks what reaches the callback. The server picks its reply from the request
 * path: /text gets plain text, /missing gets a 404 with a JSON body, and any other path gets 200
 * with JSON, each with an X-Trace header. A recorder callback writes into the shared result array,
 * and runAndWait polls that array while idling the main looper, where delivery is posted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: the app's own start would contact the game server.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncHttpRequestTest {
	private ServerSocket server;
	private String base;
	/**
	 * Slot 0 holds the data passed to onComplete, slot 1 the error, slot 2 the thread that ran
	 * onComplete; null means not yet delivered.
	 */
	private final Object[] result = new Object[3];

	/**
	 * Answers each request on its own socket with exactly-cased header names, as Android's stack
	 * reads them; the JDK's HttpServer would rename them.
	 */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, bound to loopback only.
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		base = "http://127.0.0.1:" + server.getLocalPort();
		Thread thread = new Thread(() -> {
			// The loop ends once stopServer closes the socket; the accept that is waiting then
			// throws an IOException, which the catch below absorbs.
			while (!server.isClosed()) {
				try (Socket socket = server.accept()) {
					// Only the request line is read; its second token is the path, for example
					// "GET /text HTTP/1.1" gives "/text".
					String path = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine().split(" ")[1];
					boolean json = !path.equals("/text");
					byte[] body = (json ? "{\"a\":1,\"b\":\"x\"}" : "hello").getBytes(StandardCharsets.UTF_8);
					// Content-Length together with Connection: close tells the client where the
					// body ends.
					String head = "HTTP/1.1 " + (path.equals("/missing") ? "404 Not Found" : "200 OK") + "\r\nContent-Type: "
							+ (json ? "application/json" : "text/plain") + "\r\nX-Trace: t1\r\nContent-Length: " + body.length
							+ "\r\nConnection: close\r\n\r\n";
					OutputStream out = socket.getOutputStream();
					out.write(head.getBytes(StandardCharsets.US_ASCII));
					out.write(body);
				} catch (IOException closed) {
				}
			}
		});
		// A daemon thread cannot keep the JVM alive once the tests finish.
		thread.setDaemon(true);
		thread.start();
	}

	@After
	public void stopServer() throws IOException {
		server.close();
	}

	private ErrorCallback recorder() {
		return new ErrorCallback() {
			@Override
			public void onComplete(AsyncHttpRequest request, Object data) {
				result[0] = data;
				result[2] = Thread.currentThread();
			}

			@Override
			public void onError(AsyncHttpRequest request, Exception e) {
				result[1] = e;
			}
		};
	}

	/**
	 * Polls up to 500 times with 10 ms sleeps, about five seconds, and stops as soon as data or an
	 * error arrives; on timeout it returns quietly and the test's asserts fail.
	 */
	private void runAndWait(AsyncHttpRequest request) throws InterruptedException {
		new RequestQueue().execute(request);
		for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
			Thread.sleep(10);
			// Callbacks posted to the main looper run only when the test idles it here.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void queueDeliversResponseOnCreatingThread() throws Exception {
		// The method is given in lowercase here, and the request still succeeds.
		AsyncHttpRequest request = new AsyncHttpRequest("get", base + "/text");
		request.setCallback(recorder());
		runAndWait(request);
		assertEquals("hello", new String((byte[]) result[0], StandardCharsets.UTF_8));
		// The test thread is the main looper's thread, where the request was created and where the
		// answer must be delivered.
		assertSame(Looper.getMainLooper().getThread(), result[2]);
		assertEquals(200, request.getResponseCode());
		assertEquals("t1", request.getResponseHeader("X-Trace"));
		assertNull(request.getException());
	}

	@Test
	public void validatedRequestReportsUnexpectedStatus() throws Exception {
		ValidatedRequest request = new ValidatedRequest("GET", base + "/missing");
		request.setExpectedStatusCodes(new int[] {200});
		request.setCallback(recorder());
		runAndWait(request);
		assertTrue(result[1] instanceof UnexpectedResponseException);
		// /missing answers 404 while only 200 is expected, and the error message names the status.
		assertTrue(((Exception) result[1]).getMessage().contains("404"));
		assertNull(result[0]);
	}

	@Test
	public void validatedRequestReportsUnexpectedContentType() throws Exception {
		// JsonRequest is a ValidatedRequest expecting the JSON content types.
		JsonRequest request = new JsonRequest("GET", base + "/text");
		request.setCallback(recorder());
		runAndWait(request);
		assertTrue(result[1] instanceof UnexpectedResponseException);
		// /text answers text/plain, so the content-type check fails and its message names the type
		// it got.
		assertTrue(((Exception) result[1]).getMessage().contains("text/plain"));
		assertNull(result[0]);
	}

	@Test
	public void jsonRequestHandsParsedJsonToOnComplete() throws Exception {
		// /ok falls through to the JSON reply {"a":1,"b":"x"}.
		JsonRequest request = new JsonRequest("GET", base + "/ok");
		request.setCallback(recorder());
		runAndWait(request);
		assertNull(result[1]);
		JSONObject json = (JSONObject) result[0];
		assertEquals(1, json.getInt("a"));
		assertEquals("x", json.getString("b"));
	}
}

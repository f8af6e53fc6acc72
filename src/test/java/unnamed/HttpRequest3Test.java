package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequest3Test {
	private HttpServer server;
	private String base;
	private final Object[] result = new Object[3];

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			boolean json = !path.equals("/text");
			ex.getResponseHeaders().add("Content-Type", json ? "application/json" : "text/plain");
			ex.getResponseHeaders().add("X-Trace", "t1");
			byte[] out = (json ? "{\"a\":1,\"b\":\"x\"}" : "hello").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(path.equals("/missing") ? 404 : 200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private ErrorCallback recorder() {
		return new ErrorCallback() {
			@Override
			public void onComplete(HttpRequest3 request, Object data) {
				result[0] = data;
				result[2] = Thread.currentThread();
			}

			@Override
			public void onError(HttpRequest3 request, Exception e) {
				result[1] = e;
			}
		};
	}

	private void runAndWait(HttpRequest3 request) throws InterruptedException {
		new RequestQueue().execute(request);
		for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void queueDeliversResponseOnCreatingThread() throws Exception {
		HttpRequest3 request = new HttpRequest3("get", base + "/text");
		request.setCallback(recorder());
		runAndWait(request);
		assertEquals("hello", new String((byte[]) result[0], StandardCharsets.UTF_8));
		assertSame(Looper.getMainLooper().getThread(), result[2]);
		assertEquals(200, request.getResponseCode());
		assertEquals("t1", request.getResponseHeader("X-Trace"));
		assertNull(request.getException());
	}

	@Test
	public void validatedRequestReportsUnexpectedStatus() throws Exception {
		ValidatedRequest request = new ValidatedRequest("GET", base + "/missing");
		// ValidatedRequest has no setter for the expected status codes.
		Field codes = ValidatedRequest.class.getDeclaredField("expectedStatusCodes");
		codes.setAccessible(true);
		codes.set(request, new int[] {200});
		request.setCallback(recorder());
		runAndWait(request);
		assertTrue(result[1] instanceof UnexpectedResponseException);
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
		assertTrue(((Exception) result[1]).getMessage().contains("text/plain"));
		assertNull(result[0]);
	}

	@Test
	public void jsonRequestHandsParsedJsonToOnComplete() throws Exception {
		JsonRequest request = new JsonRequest("GET", base + "/ok");
		request.setCallback(recorder());
		runAndWait(request);
		assertNull(result[1]);
		JSONObject json = (JSONObject) result[0];
		assertEquals(1, json.getInt("a"));
		assertEquals("x", json.getString("b"));
	}
}

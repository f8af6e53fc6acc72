/*
 * Sends a GET and a POST through FormHttpRequest to a JDK HttpServer that records the method, URI,
 * body and JBH-AUTH header of each request and answers every one with 201 and a two-line body. The
 * test checks how parameters are encoded in the query and in the form body, that both requests
 * built with true carry the header, and how the response body is read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: the app's own start would contact the game server.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormHttpRequestTest {
	private HttpServer server;
	private String base;
	/**
	 * The server's handler thread appends here, hence the synchronized block.
	 */
	private final List<String[]> seen = new ArrayList<String[]>();

	@Before
	public void startServer() throws Exception {
		// Port 0 picks a free port; a backlog of 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (seen) {
				seen.add(new String[] {ex.getRequestMethod(), ex.getRequestURI().toString(), body,
						ex.getRequestHeaders().getFirst("JBH-AUTH")});
			}
			byte[] out = "echo\nline2".getBytes(StandardCharsets.UTF_8);
			// The length is known in advance, so the reply is sent with a fixed Content-Length.
			ex.sendResponseHeaders(201, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/items";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getAndPostSendParamsAndAuthHeaderAndReadResponse() {
		FormHttpRequest get = new FormHttpRequest(base, true);
		get.addParam("q", "a b");
		get.addParam("n", "2");
		get.send(HttpMethod.GET);
		assertEquals(201, get.getStatusCode());
		// The body comes back with a newline after each line, so the unterminated "line2" gains
		// one.
		assertEquals("echo\nline2\n", get.getBody());

		FormHttpRequest post = new FormHttpRequest(base, true);
		post.addParam("name", "Ann & Bo");
		post.send(HttpMethod.POST);
		assertEquals(201, post.getStatusCode());
		assertEquals("echo\nline2\n", post.getBody());

		assertEquals(2, seen.size());
		assertEquals("GET", seen.get(0)[0]);
		// A space becomes "+", and parameters keep the order they were added in.
		assertEquals("/items?q=a+b&n=2", seen.get(0)[1]);
		assertNotNull(seen.get(0)[3]);
		assertEquals("POST", seen.get(1)[0]);
		// "&" is encoded as %26, so it cannot split the form into two fields.
		assertEquals("name=Ann+%26+Bo", seen.get(1)[2]);
		assertNotNull(seen.get(1)[3]);
	}
}

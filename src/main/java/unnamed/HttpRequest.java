/*
 * Performs one REST call per send, after an init method has set the URL, optional body, optional
 * bearer token and whether to add the JBH-AUTH header. send builds the request for the verb and
 * adds the headers. It executes the request on a fresh DefaultHttpClient, shut down afterwards,
 * and stores the status and body for the getters. Only IOException is caught there, so other
 * runtime exceptions reach the caller.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * One REST call to the game server. On an I/O failure the status code stays 0 and the response
 * null.
 */
public class HttpRequest {

	/**
	 * Value of the JBH-AUTH header, sent only when authenticate is true.
	 */
	private final String authValue = "AUTH_HEADER_PLACEHOLDER";

	private String url;
	private String body;
	private String token;
	private boolean authenticate;

	/**
	 * Both start at 0 and null, and keep any earlier values on an object whose later send fails.
	 */
	private int statusCode;
	private String response;

	public HttpRequest() {
	}

	public void init(String url, boolean authenticate) {
		initWithBodyAndToken(url, null, null, authenticate);
	}

	public void initWithToken(String url, String token, boolean authenticate) {
		initWithBodyAndToken(url, null, token, authenticate);
	}

	/**
	 * Calling send before any init leaves url null.
	 */
	public void initWithBodyAndToken(String url, String body, String token, boolean authenticate) {
		this.url = url;
		this.body = body;
		this.token = token;
		this.authenticate = authenticate;
	}

	public void send(HttpMethod method) {
		HttpRequestBase request;
		switch (method) {
			case POST:
				request = new HttpPost(url);
				break;
			case PUT:
				request = new HttpPut(url);
				break;
			// GET is also the fallback for any verb without its own case.
			default:
				request = new HttpGet(url);
				break;
		}
		if (authenticate)
			request.addHeader("JBH-AUTH", authValue);
		if (token != null)
			request.addHeader("Authorization", "Bearer " + token);
		// A body is only attached to POST and PUT. A GET silently drops it.
		if (body != null && request instanceof HttpEntityEnclosingRequestBase)
			((HttpEntityEnclosingRequestBase) request).setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));

		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = client.execute(request);
			HttpEntity entity = httpResponse.getEntity();
			// The body is read before the status. If reading it throws, statusCode keeps its old
			// value.
			response = entity != null ? EntityUtils.toString(entity, "UTF-8") : null;
			statusCode = httpResponse.getStatusLine().getStatusCode();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and failure alike, so no client or connection outlives one send.
			client.getConnectionManager().shutdown();
		}
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getResponse() {
		return response;
	}
}

/*
 * Holds the method, URI and protocol version of a request as an HttpClient RequestLine;
 * AsyncHttpRequest reads the URI and method from it when opening the connection.
 */
package unnamed;

import org.apache.http.ProtocolVersion;
import org.apache.http.RequestLine;

class HttpRequestLine implements RequestLine {

	/**
	 * HTTP/1.1, used when the two-argument constructor gives no version.
	 */
	static final ProtocolVersion defaultVersion = new ProtocolVersion("HTTP", 1, 1);

	private String method;
	private String uri;
	private ProtocolVersion protocolVersion;

	public HttpRequestLine(String method, String uri) {
		this(method, uri, HttpRequestLine.defaultVersion);
	}

	public HttpRequestLine(String method, String uri, ProtocolVersion protocolVersion) {
		this.setMethod(method);
		this.setUri(uri);
		this.setProtocolVersion(protocolVersion);
	}

	public void setMethod(String method) {
		// Upper-cases the method, so "get" becomes "GET"; a null method throws
		// NullPointerException.
		this.method = method.toUpperCase();
	}

	public void setProtocolVersion(ProtocolVersion protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getMethod() {
		return this.method;
	}

	public ProtocolVersion getProtocolVersion() {
		return this.protocolVersion;
	}

	public String getUri() {
		return this.uri;
	}

	/**
	 * Renders the request line, for example "GET /a HTTP/1.1".
	 */
	public String toString() {
		return method + " " + uri + " " + protocolVersion;
	}
}

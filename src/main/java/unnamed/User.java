/*
 * Player record whose fields never change: id, handle, platform and an optional token.
 */
package unnamed;

public class User {

	private final String id;
	private final String handle;
	private final String platform;
	private final String token;

	/**
	 * The three-argument form leaves the token null.
	 */
	public User(String id, String handle, String platform) {
		this(id, handle, platform, null);
	}

	public User(String id, String handle, String platform, String token) {
		this.id = id;
		this.handle = handle;
		this.platform = platform;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getHandle() {
		return handle;
	}

	public String getPlatform() {
		return platform;
	}

	public String getToken() {
		return token;
	}
}

/*
 * Bus payload carrying the User returned by a fetch or an update.
 */
package unnamed;

public class UserResult {

	private final User user;

	public UserResult(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}
}

/*
 * Both calls go to users/ plus the device id and carry a token freshly made from that id. A
 * success posts the server's User as a UserResult, and every failure goes through postError.
 */
package unnamed;

import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.squareup.otto.Bus;

/**
 * Fetches and updates the player's record on the server, posting UserResult or ApiErrorResult.
 */
public class UserService {

	private final JBHApplication app;
	private final Bus bus;
	private final String deviceId;

	public UserService(JBHApplication app, String deviceId) {
		this.app = app;
		this.bus = app.getEventBus();
		this.deviceId = deviceId;
	}

	private String userUrl() {
		return app.getString(R.string.server_base_url) + "users/" + deviceId;
	}

	private String token() {
		return JwtTokenFactory.createToken(deviceId, null);
	}

	/**
	 * An ApiException already holds a parsed error. Any other exception has its message parsed as
	 * an error body, with 0 as the second argument.
	 */
	private void postError(Exception e) {
		if (e instanceof ApiException) {
			bus.post(new ApiErrorResult(((ApiException) e).getError()));
		} else {
			bus.post(new ApiErrorResult(ErrorParser.parseError(e.getMessage(), 0)));
		}
	}

	public void start() {
		new GetUserTask(app, userUrl(), token()) {
			@Override
			protected void onSuccess(User user) {
				bus.post(new UserResult(user));
			}

			@Override
			protected void onException(Exception e) {
				postError(e);
			}
		}.execute();
	}

	public void updateName(String name) {
		// Sends the whole record with the handle replaced by name and the platform set to
		// "Android". The posted User is the one the server returns, not this object.
		new PutUserTask(app, userUrl(), new User(deviceId, name, "Android", token())) {
			@Override
			protected void onSuccess(User user) {
				bus.post(new UserResult(user));
			}

			@Override
			protected void onException(Exception e) {
				postError(e);
			}
		}.execute();
	}
}

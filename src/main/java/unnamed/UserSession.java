/*
 * Keeps the current user for this device and turns server results into app events. The constructor
 * registers on the bus and builds an initial User from the device id and the generic player name.
 * It then starts a UserService, whose results reach the two subscriber methods. Those methods
 * replace the user or turn errors into duplicate-name and failure events.
 */
package unnamed;

import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class UserSession {

	private JBHApplication app;
	private final Bus bus;	
	private UserService playerService;
	private User user;
	private String playerName;
	private String deviceId;
	
	public UserSession(JBHApplication app) {
		this.app = app;
		bus = this.app.getEventBus();		
		bus.register(this);		
		
		playerName = this.app.getResources().getString(R.string.generic_player);		
		deviceId = new DeviceIdProvider(this.app.getApplicationContext()).getDeviceId();
	    user = new User(deviceId, playerName, "Android");	    
	    playerService = new UserService(this.app, deviceId);
	    startService();
	}

	private void startService() {
		playerService.start();		
	}

	private void reportError(String reason) {
		bus.post(new FailureEvent(new Exception(reason)));
	}
	
	private void notifyDuplicateUser() {
		bus.post(new DuplicateUserEvent());
	}

	public User getUser() {
		return user;
	}

	@Subscribe	
	public void onServerError(ApiErrorResult result) {
		String reason = result.getError().getDetail().getMessage();

		// Only this exact message becomes a duplicate-user event. A null message is reported as a
		// general failure.
		if (reason != null && reason.equals("Duplicate User Name")) {
			notifyDuplicateUser();
		} else {
			reportError(reason);
		}

	}	
	
	@Subscribe	
	public void onUserUpdated(UserResult result) {
		this.user = result.getUser();		
		bus.post(new UserChangedEvent());
	}	
	
	public void updateName(String name) {
		playerService.updateName(name);		
	}
	
}

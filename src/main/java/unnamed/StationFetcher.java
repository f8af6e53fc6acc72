package unnamed;

import com.galdetix.Genre;
import com.galdetix.JBHApplication;
import com.squareup.otto.Bus;

public class StationFetcher {

	private JBHApplication app;
	private String name;
	private final Bus bus;
	private StationLoader loader;
	
	public StationFetcher(JBHApplication app, String firstName) {
		this.app = app;
		this.name = firstName;
		this.bus = this.app.getEventBus();
		bus.register(this);		
		loader = new StationLoader(this.app, this.name);
	}
	
	public void fetchByIndex(int index, int listenerId) {
		loader.load(index, listenerId);
	}
	
	public void fetchByTheme(int listenerId, Genre genre) {
		loader.load(listenerId, genre);
	}
}

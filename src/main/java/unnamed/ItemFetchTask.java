package unnamed;

import android.content.Context;

import java.util.List;

import roboguice.util.RoboAsyncTask;

public class ItemFetchTask extends RoboAsyncTask {

	private final String path;
	
	public ItemFetchTask(Context context, String path) {
		super(context);
		this.path = path;
	}
	
	public List<Score> fetchItems() throws DataParseException, SimpleException {		
		HttpRequest req = new HttpRequest();
		ScoreParser jsonParser = new ScoreParser();
		
		req.init(path, false);
		req.send(HttpMethod.GET);
		
		int statusCode = req.getStatusCode();
		
		if (statusCode == 200)
			return jsonParser.parseScores(req.getResponse());
		else 
			throw new SimpleException();
	}
	
	@Override
	public Object call() throws DataParseException, SimpleException  {		
		return fetchItems();		
	}
}

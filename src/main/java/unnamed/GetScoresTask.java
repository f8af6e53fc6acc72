/*
 * Background task that fetches the score list with a GET. A 200 response is parsed into Scores;
 * any other status throws SimpleException.
 */
package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.List;

import roboguice.util.RoboAsyncTask;

public class GetScoresTask extends RoboAsyncTask {

	private final String url;
	
	public GetScoresTask(Context context, String url) {
		super(context);
		this.url = url;
	}
	
	public List<Score> fetchScores() throws DataParseException, SimpleException {		
		HttpRequest req = new HttpRequest();
		ScoreParser scoreParser = new ScoreParser();
		
		// false means the JBH-AUTH header is left off, unlike the song tasks.
		req.init(url, false);
		req.send(HttpMethod.GET);
		
		if (req.getStatusCode() == HttpURLConnection.HTTP_OK)
			return scoreParser.parseScores(req.getResponse());
		else 
			throw new SimpleException();
	}
	
	@Override
	public Object call() throws DataParseException, SimpleException  {		
		return fetchScores();		
	}
}

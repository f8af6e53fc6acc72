/*
 * Background task that GETs one song with the JBH-AUTH header, using an injected HttpRequest and
 * SongParser. Any status but 200 throws SimpleException before the body is parsed. A parse failure
 * propagates as DataParseException.
 */
package unnamed;

import android.content.Context;

import com.google.inject.Inject;

import java.net.HttpURLConnection;

import roboguice.util.RoboAsyncTask;

public class GetSongTask extends RoboAsyncTask<Song>
{
    private final String url;

    public GetSongTask(Context context, String urlEndPoint)
    {
        super(context);
        url = urlEndPoint;
    }

    @Inject
    HttpRequest restClient;

    @Inject
    SongParser deserializer;

    public Song fetchResource() throws DataParseException, SimpleException
    {
        restClient.init(url, true);
        restClient.send(HttpMethod.GET);

        // An I/O error leaves the status at 0 and also throws here.
        if (restClient.getStatusCode() != HttpURLConnection.HTTP_OK) throw new SimpleException();
        return deserializer.parseSong(restClient.getResponse());
    }

    @Override
    public Song call() throws DataParseException, SimpleException
    {
        return fetchResource();
    }
}

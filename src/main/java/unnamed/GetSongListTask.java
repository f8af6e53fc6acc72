/*
 * Background task that GETs a song list with the JBH-AUTH header. The HttpRequest and parser are
 * injected fields rather than built here, so injection must happen before call runs. A non-200
 * status throws SimpleException, and a bad body surfaces as DataParseException.
 */
package unnamed;

import android.content.Context;

import com.google.inject.Inject;

import java.net.HttpURLConnection;

import roboguice.util.RoboAsyncTask;

public class GetSongListTask extends RoboAsyncTask<SongList>
{
    private final String url;

    public GetSongListTask(Context context, String endPoint)
    {
        super(context);
        url = endPoint;
    }

    @Inject
    HttpRequest restClient;

    @Inject
    SongListParser deserializer;

    public SongList fetchResource() throws DataParseException, SimpleException
    {
        restClient.init(url, true);
        restClient.send(HttpMethod.GET);

        // An I/O failure inside HttpRequest leaves the status at 0, which lands here.
        if (restClient.getStatusCode() != HttpURLConnection.HTTP_OK) throw new SimpleException();
        return deserializer.parseSongList(restClient.getResponse());
    }

    @Override
    public SongList call() throws DataParseException, SimpleException
    {
        return fetchResource();
    }
}

package unnamed;

import android.content.Context;

import com.google.inject.Inject;

import roboguice.util.RoboAsyncTask;

public class GetDeserializedTask extends RoboAsyncTask<Song>
{
    private final String url;

    public GetDeserializedTask(Context context, String urlEndPoint)
    {
        super(context);
        url = urlEndPoint;
    }

    @Inject
    HttpRequest _restClient;

    @Inject
    SongParser _deserializer;

    public Song fetchResource() throws DataParseException, SimpleException
    {
        _restClient.init(url, true);
        _restClient.send(HttpMethod.GET);

        if (_restClient.getStatusCode() != 200) throw new SimpleException();
        Song song = _deserializer.parseSong(_restClient.getResponse());
        return song;
    }

    @Override
    public Song call() throws DataParseException, SimpleException
    {
        return fetchResource();
    }
}

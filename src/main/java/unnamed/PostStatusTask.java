package unnamed;

import android.content.Context;

import roboguice.util.RoboAsyncTask;

public class PostStatusTask extends RoboAsyncTask<String>
{
    private final String url;
    private final int format;
    private String body;

    public PostStatusTask(Context context, String urlEndPoint, int dataFormat, String bodyData)
    {
        super(context);
        format = dataFormat;
        url = urlEndPoint;
        body = bodyData;
    }

    public String sendStatus()
    {
        final String resultOk = "Success";
        final String resultNok = "Failure";
        HttpRequest restClient;
        try
        {
            restClient = new HttpRequest();
            restClient.initWithBodyAndToken(url, ScoreJson.toJson(format), body, true);
            restClient.send(HttpMethod.POST);
        }
        catch (Exception e)
        {
            return resultNok;
        }
        if (restClient.getStatusCode() != 200) return resultNok;
        return resultOk;
    }

    @Override
    public String call()
    {
        return sendStatus();
    }
}

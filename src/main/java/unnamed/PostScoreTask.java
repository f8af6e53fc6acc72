/*
 * Background task that POSTs a score as a JSON body with the bearer token and the JBH-AUTH header.
 * Failures are reported as the result string "Failure" rather than thrown; a 200 gives "Success".
 */
package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;

import roboguice.util.RoboAsyncTask;

public class PostScoreTask extends RoboAsyncTask<String>
{
    private final String url;
    private final int score;
    private String token;

    public PostScoreTask(Context context, String urlEndPoint, int score, String token)
    {
        super(context);
        this.score = score;
        url = urlEndPoint;
        this.token = token;
    }

    public String postScore()
    {
        final String resultOk = "Success";
        final String resultNok = "Failure";
        HttpRequest restClient;
        try
        {
            restClient = new HttpRequest();
            restClient.initWithBodyAndToken(url, ScoreJson.toJson(score), token, true);
            restClient.send(HttpMethod.POST);
        }
        catch (Exception e)
        {
            return resultNok;
        }
        // A swallowed I/O error leaves status 0 and so also yields "Failure".
        if (restClient.getStatusCode() != HttpURLConnection.HTTP_OK) return resultNok;
        return resultOk;
    }

    @Override
    public String call()
    {
        return postScore();
    }
}

/*
 * Background task that PUTs a user's JSON using the user's own token and the JBH-AUTH header.
 * Exceptions while sending become ApiException with status 0. Any status but 200 becomes
 * ApiException built from the response body and status.
 */
package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;

import roboguice.util.RoboAsyncTask;

public class PutUserTask extends RoboAsyncTask<User>
{
    private final String url;
    private final User user;

    public PutUserTask(Context context, String urlEndPoint, User user)
    {
        super(context);
        this.user = user;
        url = urlEndPoint;
    }

    public User putUser() throws ApiException
    {
        HttpRequest restClient = null;

// Perform the REST call.
        try
        {
            restClient = new HttpRequest();
            restClient.initWithBodyAndToken(url, UserJson.toJson(user), user.getToken(), true);

            restClient.send(HttpMethod.PUT);
        }
        catch (Exception e)
        {
            ErrorInfo errorInfo = ErrorParser.parseError(e.getMessage(), 0);
            throw new ApiException("rest client execution error", errorInfo);
        }

        // Make sure we have a status code that indicates success.
        if (restClient.getStatusCode() != HttpURLConnection.HTTP_OK)
        {
            ErrorInfo errorInfo = ErrorParser.parseError(restClient.getResponse(), restClient.getStatusCode());
            throw new ApiException("non 200 response", errorInfo);
        }
        // The response body is never read on success; the caller gets back the same User it passed
        // in.
        return user;
    }

    @Override
    public User call() throws ApiException
    {
        return putUser();
    }
}

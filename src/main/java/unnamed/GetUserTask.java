/*
 * Background task that GETs the user with a bearer token and the JBH-AUTH header. Each failure
 * stage becomes an ApiException with its own message and an ErrorInfo. That ErrorInfo comes from
 * the exception text with status 0, from the response body and status, or from the parse error
 * with status 200.
 */
package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;

import roboguice.util.RoboAsyncTask;

public class GetUserTask extends RoboAsyncTask<User>
{
    private String token;
    private final String url;

    public GetUserTask(Context context, String urlEndPoint, String token)
    {
        super(context);
        url = urlEndPoint;
        this.token = token;
    }

    public User fetchUser() throws ApiException
    {
        HttpRequest restClient = null;
        // Perform the REST call.
        try
        {
            restClient = new HttpRequest();
            restClient.initWithToken(url, token, true);
            restClient.send(HttpMethod.GET);
        }
        catch (Exception e)
        {
            // Only non-IO exceptions reach here, because HttpRequest catches IOException itself.
            ErrorInfo errorInfo = ErrorParser.parseError(e.getMessage(), 0);
            throw new ApiException("rest client execution error", errorInfo);
        }

        // Make sure we have a status code that indicates success.
        if (restClient.getStatusCode() != HttpURLConnection.HTTP_OK)
        {
            ErrorInfo errorInfo = ErrorParser.parseError(restClient.getResponse(), restClient.getStatusCode());
            throw new ApiException("non 200 response", errorInfo);
        }

        // This is the operation that may return a deserialization error on a 200 response.
        try
        {
            // The token is passed on so the parsed User can carry it.
            return UserParser.parseUser(restClient.getResponse(), token);
        }
        catch (DataParseException parseException)
        {
            ErrorInfo errorInfo = ErrorParser.parseError(parseException.getMessage(), restClient.getStatusCode());
            throw new ApiException("deserializer error", errorInfo);
        }
    }

    @Override
    public User call() throws ApiException
    {
        return fetchUser();
    }
}

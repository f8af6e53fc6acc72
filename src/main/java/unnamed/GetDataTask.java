package unnamed;

import android.content.Context;

import roboguice.util.RoboAsyncTask;

public class GetDataTask extends RoboAsyncTask<User>
{
    private String responseType;
    private final String url;

    public GetDataTask(Context context, String urlEndPoint, String returnedType)
    {
        super(context);
        url = urlEndPoint;
        responseType = returnedType;
    }

    public User fetchData() throws ApiException
    {
        HttpRequest restClient = null;
        // Perform the REST call.
        try
        {
            restClient = new HttpRequest();
            restClient.initWithToken(url, responseType, true);
            restClient.send(HttpMethod.GET);
        }
        catch (Exception e)
        {
            ErrorInfo errorInfo = ErrorParser.parseError(e.getMessage(), 0);
            throw new ApiException("rest client execution error", errorInfo);
        }

        // Make sure we have a status code that indicates success.
        if (restClient.getStatusCode() != 200)
        {
            ErrorInfo errorInfo = ErrorParser.parseError(restClient.getResponse(), restClient.getStatusCode());
            throw new ApiException("non 200 response", errorInfo);
        }

        // This is the operation that may return a deserialization error on a 200 response.
        try
        {
            User userInfo = UserParser.parseUser(restClient.getResponse(), responseType);
            return userInfo;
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
        return fetchData();
    }
}

package unnamed;

import android.content.Context;

import roboguice.util.RoboAsyncTask;

public class PutItemTask extends RoboAsyncTask<User>
{
    private final String url;
    private final User item;

    public PutItemTask(Context context, String urlEndPoint, User dataObject)
    {
        super(context);
        item = dataObject;
        url = urlEndPoint;
    }

    public User putItem() throws ApiException
    {
        HttpRequest restClient = null;

// Perform the REST call.
        try
        {
            restClient = new HttpRequest();
            restClient.initWithBodyAndToken(url, UserJson.toJson(item), item.getToken(), true);

            restClient.send(HttpMethod.PUT);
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
        return item;
    }

    @Override
    public User call() throws ApiException
    {
        return putItem();
    }
}

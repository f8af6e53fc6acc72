// Stand-in for the rewards service's client: plain, it gives no reward and answers every call at once with none.
package unnamed;

import android.content.Context;

public class QueryRequest {
    private static QueryRequest instance;

    public static QueryRequest create(Context context, String key, String secret) {
        return new QueryRequest();
    }

    public static void setInstance(QueryRequest request) {
        instance = request;
    }

    public static QueryRequest getInstance() {
        return instance;
    }

    /**
     * Starts the rewards session; it holds no reward.
     */
    public void register(ResultCallback callback) {
        callback.onFinished(this, null);
    }

    /**
     * Ends the rewards session.
     */
    public void unregister(ResultCallback callback) {
        callback.onFinished(this, null);
    }

    /**
     * Reports a moment; no reward is ever given for it.
     */
    public void query(String momentId, ResultCallback callback) {
        callback.onFinished(this, null);
    }
}

// Stand-in for the rewards service's callback.
package unnamed;

public interface ResultCallback {
    void onFailed(QueryRequest query, Exception exception);

    void onFinished(QueryRequest query, QueryResult result);
}

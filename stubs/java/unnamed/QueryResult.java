// Stand-in for the rewards service's answer to a query (the stand-in gives no reward, so it never makes one).
package unnamed;

public class QueryResult {
}

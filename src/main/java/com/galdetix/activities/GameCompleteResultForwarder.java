/*
 * Query callback that passes a finished query's result to the game-complete screen's
 * showKiipMoment. Because onFailed is empty, a failed query shows nothing.
 */
package com.galdetix.activities;

import unnamed.QueryRequest;
import unnamed.QueryResult;
import unnamed.ResultCallback;

class GameCompleteResultForwarder implements ResultCallback {

    final GameComplete complete;

    GameCompleteResultForwarder(GameComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onFailed(QueryRequest query, Exception exception) {}

    @Override
    public void onFinished(QueryRequest query, QueryResult result) {
        complete.showKiipMoment(result);
    }

}

package com.galdetix.activities;

import unnamed.QueryRequest;
import unnamed.QueryResult;
import unnamed.ResultCallback;

/**
 * Passes each finished query's result to the activity's moment display. Failures are dropped.
 */
class StopResultForwarder implements ResultCallback {

    final BaseActivity activity;

    StopResultForwarder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(QueryRequest query, Exception exception) {}

    @Override
    public void onFinished(QueryRequest query, QueryResult result) {
        activity.showKiipMoment(result);
    }

}

/*
 * Keeps one shared tracker session open while callers are active, counting nested start and stop
 * calls. The first start gets a tracker from i.a() and calls b on it with the account id and
 * context, adding the dispatch interval when one is set. Each later start only raises the count,
 * and the stop that brings the count back to zero calls e() on the tracker.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AnalyticsTracker
{
    protected com.google.android.apps.analytics.i tracker;
    protected Integer dispatchInterval;
    protected int sessionCount = 0;
    protected String accountId = "UA-00000000-0";
    protected Context context;
    /**
     * Shared instance, created lazily by getInstance; peekInstance returns null until that first
     * call.
     */
    protected static AnalyticsTracker instance;

    protected AnalyticsTracker(int dispatchInterval, Application context)
    {
        this.dispatchInterval = dispatchInterval;
        this.context = context;
    }

    protected AnalyticsTracker(Application context)
    {
        this.context = context;
    }

    public static AnalyticsTracker getInstance(Application context)
    {
        if (instance == null)
        {
            // Later calls return this same instance and ignore their context argument; passing 20
            // here means dispatchInterval is never null, so start takes the interval branch.
            instance = new AnalyticsTracker(20, context);
        }
        return instance;
    }

    public static AnalyticsTracker peekInstance()
    {
        return instance;
    }


    public void start()
    {
        if (sessionCount == 0)
        {
            if (dispatchInterval == null)
            {
                tracker = com.google.android.apps.analytics.i.a();
                tracker.b(accountId, context);
            }
            else
            {
                tracker = com.google.android.apps.analytics.i.a();
                tracker.b(accountId, dispatchInterval, context);
            }
        }
        sessionCount += 1;
    }

    public void stop()
    {
        // Clamped at zero so an unmatched stop cannot push the count negative, e.g. a count of 0
        // stays 0.
        sessionCount = Math.max(sessionCount - 1, 0);
        if (sessionCount == 0)
        {
            tracker.e();
        }
    }

    public com.google.android.apps.analytics.i getTracker()
    {
        return tracker;
    }
}

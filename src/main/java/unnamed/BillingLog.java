/*
 * Static logging helpers that send every message to Android Log under one fixed tag and put the
 * caller's tag into the text as "[tag]: message". Each method chooses the Log level, and
 * logException also passes the exception so its stack trace is logged.
 */
package unnamed;

import android.util.Log;

public class BillingLog
{
    private static final String TAG = "RoboBillingLibrary";
    private static final String LOG_FORMAT = "[%s]: %s";

    public static final void debug(String tag, String message)
    {
        Log.d(TAG, String.format(LOG_FORMAT, tag, message));
    }

    public static void logException(String tag, String message, Exception e)
    {
        Log.e(TAG, String.format(LOG_FORMAT, tag, message), e);
    }

    public static final void verbose(String tag, String message)
    {
        Log.v(TAG, String.format(LOG_FORMAT, tag, message));
    }

    public static final void info(String tag, String message)
    {
        Log.i(TAG, String.format(LOG_FORMAT, tag, message));
    }

    public static final void warn(String tag, String message)
    {
        Log.w(TAG, String.format(LOG_FORMAT, tag, message));
    }

    public static final void error(String tag, String message)
    {
        Log.e(TAG, String.format(LOG_FORMAT, tag, message));
    }
}

// Stand-in for the Google Analytics tracker: plain, it keeps what it is told and sends it nowhere.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class i {
    private static final i tracker = new i();

    /** "category/action/label/value", in the order told. */
    public final List<String> events = new ArrayList<String>();
    public final List<String> screens = new ArrayList<String>();
    public String account;
    /** Seconds between dispatches; 0 when the session dispatches only when asked. */
    public int dispatchInterval;
    public int dispatchCount;
    public boolean running;

    public static i a() {
        return tracker;
    }

    public void b(String account, Context context) {
        b(account, 0, context);
    }

    public void b(String account, int dispatchInterval, Context context) {
        this.account = account;
        this.dispatchInterval = dispatchInterval;
        running = true;
    }

    public void e() {
        running = false;
    }

    public void sendEvent(String category, String action, String label, int value) {
        events.add(category + "/" + action + "/" + label + "/" + value);
    }

    public void trackScreen(String name) {
        screens.add(name);
    }

    public void dispatch() {
        dispatchCount++;
    }
}

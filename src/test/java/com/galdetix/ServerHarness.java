package com.galdetix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.squareup.otto.Bus;

import gameserver.GameServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import roboguice.util.SafeAsyncTask;

/**
 * Runs the app under Robolectric against the stand-in game server on this machine, at the port of
 * R.string.server_base_url. The device id and the songs' media info are the host's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerHarness.TestDeviceApplication.class)
public abstract class ServerHarness {
    public static final String DEVICE_ID = "test-device";
    public static final String HANDLE = "Tester";
    /** The port of R.string.server_base_url. */
    public static final int PORT = 18089;
    protected static GameServer server;

    public static class TestDeviceApplication extends JBHApplication {
        @Override public void onCreate() {
            shadowOf(getSystemService(TelephonyManager.class)).setDeviceId(DEVICE_ID);
            super.onCreate();
        }
    }

    @BeforeClass public static void startServer() throws Exception {
        server = GameServer.start(PORT);
        send("PUT", "users/" + DEVICE_ID, "{\"user\":{\"platform\":\"Android\",\"handle\":\"" + HANDLE + "\"}}", null);
    }

    @AfterClass public static void stopServer() {
        server.stop();
    }

    @Before public void playableSongs() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    /**
     * Lets the background tasks finish: they hand their results to this test's main looper and
     * would wait forever on the next test's. The application's bus is static and outlives each
     * test's application: empty it.
     */
    @After public void settle() throws Exception {
        Field pool = SafeAsyncTask.class.getDeclaredField("DEFAULT_EXECUTOR");
        pool.setAccessible(true);
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) pool.get(null);
        waitFor(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        Field handlers = Bus.class.getDeclaredField("handlersByType");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(app().getEventBus())).clear();
    }

    protected static JBHApplication app() {
        return (JBHApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, for at most about ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("condition not reached");
    }

    /** The body of a GET from the stand-in server. */
    protected static String get(String path) throws Exception {
        try (java.io.InputStream in = new URL("http://localhost:" + PORT + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends a request to the stand-in server as another client would; returns the status. */
    protected static int send(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + PORT + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        int status = c.getResponseCode();
        c.disconnect();
        return status;
    }
}

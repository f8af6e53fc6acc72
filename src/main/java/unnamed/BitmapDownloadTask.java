/*
 * Downloads an image from a fixed URL and decodes it into a Bitmap as a RoboGuice background task,
 * with call running fetchBitmap. The connection is an HTTP GET, and the body is decoded only on a
 * 200 response. Non-HTTP URLs and connection errors become IOExceptions that downloadBitmap
 * catches and prints, so a failure, another status or undecodable data returns a null bitmap
 * instead of throwing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import roboguice.event.EventManager;
import roboguice.util.RoboAsyncTask;

public class BitmapDownloadTask extends RoboAsyncTask<Bitmap> {

    private final String url;

    public BitmapDownloadTask(Context context, String urlEndPoint) {
        super(context);
        url = urlEndPoint;
    }

    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            InputStream in = openConnection(url);
            if (in != null) {
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private InputStream openConnection(String address) throws IOException {
        URLConnection conn;
        InputStream inputStream = null;

        URL url = new URL(address);
        conn = url.openConnection();
        // Rejects schemes whose connections are not HttpURLConnection before any HTTP setup is
        // done.
        if (!(conn instanceof HttpURLConnection)) {
            throw new IOException("Not an HTTP connection");
        }

        try {
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            int responseCode = httpConn.getResponseCode();
            // Any other status leaves the stream null, and the caller then returns a null bitmap
            // without reading the body.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpConn.getInputStream();
            }
            return inputStream;
        } catch (Exception ex) {
            // Wraps any failure from setup, connect or the status read in an IOException, so the
            // single catch in downloadBitmap covers them all.
            throw new IOException("Error connecting", ex);
        }
    }

    @Inject
    Application _application;

    @Inject
    EventManager eventManager;


    public Bitmap fetchBitmap() {
        return downloadBitmap(url);
    }



    @Override
    public Bitmap call() {
        return fetchBitmap();
    }
}

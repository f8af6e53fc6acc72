/*
 * Picks a device identifier by trying sources in order: first the telephony device id, then the
 * secure Android ID, and last a random UUID stored in an app-private file. Each source is used
 * only when it is non-empty, and the Android ID is also skipped when it equals one listed
 * constant. The build serial is tried only when the Android ID equals that constant and the API
 * level is not 8. The installation file is created the first time it is needed and read back on
 * later calls, so that fallback stays the same across launches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class DeviceIdProvider
{
    protected Context context;

    public DeviceIdProvider(Context ctx)
    {
        context = ctx;
    }

    private String readFile(File file) throws IOException
    {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        // Reads the whole file into one string in the platform charset; the file holds the UUID
        // text that writeInstallationId wrote.
        byte[] bytes = new byte[(int) raf.length()];
        raf.readFully(bytes);
        raf.close();
        return new String(bytes);
    }

    private String getInstallationId()
    {
        // Returned when creating or reading the file throws, because the exception is swallowed.
        String id = "uniqueIdNotAvailable";
        File installation = new File(context.getFilesDir(), "JBHInstallation");
        try
        {
            if (!installation.exists())
                writeInstallationId(installation);
            id = readFile(installation);
        } catch (Exception e)
        {
        }
        return id;
    }

    private void writeInstallationId(File installation) throws IOException
    {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }


    public String getDeviceId()
    {
        String tmDevice, androidId;

        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        tmDevice = tm.getDeviceId();
        if (tmDevice != null && tmDevice.length() > 0) return tmDevice;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId)) return androidId;
        // The known shared Android ID falls back to the serial number, except on API level 8
        if (!"9774d56d682e549c".equals(androidId) || Build.VERSION.SDK_INT == 8)
        {
            return getInstallationId();
        }
        if ((Build.SERIAL != null && !Build.SERIAL.isEmpty())) return Build.SERIAL;
        return getInstallationId();
    }
}

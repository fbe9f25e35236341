/*
 * Builds the request URL by appending the icon name to the base URL from resources, and returns
 * the whole response body as bytes. Any status other than 200 becomes an IOException.
 * CachingImageLoader calls it only on a disk miss.
 */
package imagecache;

import android.content.Context;

import promocommon.StringResIds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an icon file over HTTP from the base URL of the cp_icon_url string resource.
 */
public class NetworkImageFetcher {

    private final String baseUrl;

    public NetworkImageFetcher(Context context) {
        baseUrl = context.getString(StringResIds.cp_icon_url);
    }

    public byte[] fetch(String name) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + name).openConnection();
        try {
            // The status is checked before reading, so an error body is never returned as image
            // bytes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + name);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            connection.disconnect();
        }
    }
}

package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the HTTP client library's default client (outside code that can't be had): sends
 * each request through java.net.HttpURLConnection.
 */
public class eyt implements eth {

    @Override
    public etk a(ety request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod("POST");
            if (request.entity != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.entity.contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.entity.content);
                }
            }
            InputStream in = connection.getResponseCode() >= 400
                    ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return new etk(new eti(body.toByteArray(), connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }
}

package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Stand-in for the HTTP client library's URL-encoded form body (outside code that can't be had).
 */
public class etq extends eti {

    public etq(List<fcp> pairs) throws UnsupportedEncodingException {
        super(encode(pairs), "application/x-www-form-urlencoded; charset=UTF-8");
    }

    private static byte[] encode(List<fcp> pairs) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        for (fcp pair : pairs) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair.name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.value, "UTF-8"));
        }
        return form.toString().getBytes("UTF-8");
    }
}

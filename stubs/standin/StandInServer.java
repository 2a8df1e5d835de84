/*
 * start() reads the two tab-separated tables into shared static collections and clears the
 * recorded clicks. On the first call only, it also builds a TLS context from the keystore and
 * starts an HTTPS server with one root handler. That handler dispatches on host and path: it
 * serves store pages from listings, builds the ads JSON from ads and adsSuccess, records
 * click-report form bodies into clicks, and draws icons on demand from each ad's colour. The
 * collections are synchronized because requests run on the server's thread while tests read or
 * edit them. Tests may change ads, listings or adsSuccess after start() to alter the answers, and
 * a later start() resets them.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the two servers that the app calls and that can't be had here: the ad service at
 * https://adservice.example/prank_adservice/ (getalladsnew.php, updatedownloadcount.php and the ad
 * icons) and the store's listing pages at https://play.google.com/store/apps/details?id=NAME. It
 * serves HTTPS on 127.0.0.1:443 with the certificate in the keystore named by the system property
 * standin.keystore (password changeit); a hosts file maps both names to this machine. Its data is
 * ads.tsv and store-listings.tsv beside it.
 */
public final class StandInServer {

    /** One ad of the ad service; a null field is left out of the answer. */
    public static final class Ad {
        public String name;
        public String description;
        public String packageName;
        /**
         * A null colour leaves app_icon out of the JSON and makes that ad's icon path answer 404.
         */
        public Color colour;
    }

    /**
     * Matches the columns that follow the package in store-listings.tsv, so a row's second column
     * is shown as "Updated", and so on.
     */
    private static final String[] LISTING_LABELS =
            {"Updated", "Size", "Installs", "Current Version", "Requires Android"};

    /** The "success" that getalladsnew.php answers: after start(), 1 when ads.tsv lists ads, else 0. */
    public static int adsSuccess;
    /** The ads that getalladsnew.php answers with. */
    public static final List<Ad> ads = Collections.synchronizedList(new ArrayList<Ad>());
    /** Each listing's "Additional information" values, by package, in the order of LISTING_LABELS. */
    public static final Map<String, List<String>> listings = Collections.synchronizedMap(new LinkedHashMap<String, List<String>>());
    /** The form fields of each click reported to updatedownloadcount.php. */
    public static final List<Map<String, String>> clicks = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private static HttpsServer server;

    private StandInServer() {
    }

    /** Starts the server unless it runs already, then reads its data files afresh and forgets the recorded clicks. */
    public static synchronized void start() throws Exception {
        // Columns are name, description, package and hex RGB colour. For example, "FF0000" parses
        // to 0xFF0000 and gives an opaque red. A row with fewer than four columns throws and
        // aborts start().
        ads.clear();
        for (String[] row : readTable("ads.tsv")) {
            Ad ad = new Ad();
            ad.name = row[0];
            ad.description = row[1];
            ad.packageName = row[2];
            ad.colour = new Color(Integer.parseInt(row[3], 16));
            ads.add(ad);
        }
        adsSuccess = ads.isEmpty() ? 0 : 1;
        listings.clear();
        for (String[] row : readTable("store-listings.tsv")) {
            // The fixed-size Arrays.asList view is copied into an ArrayList, so tests can edit a
            // listing's values.
            listings.put(row[0], new ArrayList<>(Arrays.asList(row).subList(1, row.length)));
        }
        clicks.clear();
        // The data is reloaded before this check, so a repeat start() refreshes the data while the
        // running server and its port stay as they are.
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // If the property is unset, FileInputStream gets null and throws NullPointerException.
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source select the defaults, and only the server's
        // key is used.
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        // The single root context catches every path, and handle() does all routing itself.
        https.createContext("/", StandInServer::handle);
        // No executor is set, so the default runs exchanges one at a time on the server's own
        // thread.
        https.start();
        server = https;
    }

    /**
     * The name is resolved beside this class's package. A missing file gives a null stream and
     * fails. split drops trailing empty fields, so "a\tb\t\t" yields just two columns.
     */
    private static List<String[]> readTable(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream(name), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        }
        return rows;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            // The whole body is read before answering: a body left unread is drained after the answer,
            // and that drain can swallow the client's next request on a kept-alive connection.
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            // A missing Host header makes startsWith throw, and the request gets a 500. A host
            // followed by ":port" still matches.
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host.startsWith("play.google.com") && path.equals("/store/apps/details")) {
                // The raw query is decoded only once here, so an encoded "&" such as id=a%26b
                // stays inside the value instead of splitting the pair.
                Map<String, String> query = decodeForm(exchange.getRequestURI().getRawQuery());
                List<String> listing = listings.get(query.get("id"));
                if (listing == null) {
                    send(exchange, 404, "text/html; charset=utf-8", bytes("<html><body>Not Found</body></html>"));
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", bytes(listingPage(query.get("id"), listing)));
                }
            } else if (path.equals("/prank_adservice/getalladsnew.php")) {
                send(exchange, 200, "application/json", bytes(adsAnswer().toString()));
            } else if (path.equals("/prank_adservice/updatedownloadcount.php")) {
                // The request method is not checked. Each body is decoded as a UTF-8 form, and
                // clicks keep their arrival order.
                clicks.add(decodeForm(new String(body, "UTF-8")));
                send(exchange, 200, "application/json", bytes("{\"success\":1}"));
            } else {
                // Unknown packages and ads without a colour give null and fall through to the 404.
                byte[] icon = path.startsWith("/prank_adservice/icons/") ? icon(path) : null;
                if (icon != null) {
                    send(exchange, 200, "image/png", icon);
                } else {
                    send(exchange, 404, "text/plain", bytes("Not Found"));
                }
            }
        } catch (Exception e) {
            // Any failure, including a malformed query or icon encoding, is answered with the
            // exception's text.
            send(exchange, 500, "text/plain", bytes(String.valueOf(e)));
        }
    }

    private static JSONObject adsAnswer() throws Exception {
        JSONArray data = new JSONArray();
        // Iterating a synchronized list needs its lock, or an edit from a test thread could throw
        // ConcurrentModificationException.
        synchronized (ads) {
            for (Ad ad : ads) {
                JSONObject entry = new JSONObject();
                entry.put("app_name", ad.name);
                entry.put("app_desc", ad.description);
                entry.put("package_name", ad.packageName);
                // org.json drops a key that is put with a null value, which is how null fields
                // stay out of the answer.
                entry.put("app_icon", ad.colour == null ? null
                        : "https://adservice.example/prank_adservice/icons/" + ad.packageName + ".png");
                data.put(entry);
            }
        }
        // success is sent as set, independent of data, so a test can send 0 alongside ads or 1
        // with none.
        return new JSONObject().put("success", adsSuccess).put("data", data);
    }

    /** A placeholder icon: a disc in the ad's own colour. */
    private static byte[] icon(String path) throws IOException {
        // For example, "…/icons/com.x.png" becomes "com.x". The regex removes ".png" only at the
        // end.
        String packageName = path.substring("/prank_adservice/icons/".length()).replaceFirst("\\.png$", "");
        synchronized (ads) {
            for (Ad ad : ads) {
                if (packageName.equals(ad.packageName) && ad.colour != null) {
                    // The first matching ad wins if several share a package. The ARGB image leaves
                    // the corners outside the disc transparent.
                    BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
                    Graphics2D graphics = image.createGraphics();
                    graphics.setColor(ad.colour);
                    graphics.fillOval(0, 0, 48, 48);
                    graphics.dispose();
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    return png.toByteArray();
                }
            }
        }
        return null;
    }

    /** The listing page: each "Additional information" row is a .hAyfc holding two .htlgb, the inner one with the value. */
    private static String listingPage(String packageName, List<String> values) {
        StringBuilder page = new StringBuilder("<html><head><title>").append(packageName)
                .append("</title></head><body><h2>Additional information</h2><div class=\"IxB2fe\">");
        // The loop stops at the shorter of the two lists, so extra values are dropped and short
        // rows show fewer labels. Values are inserted as given.
        for (int i = 0; i < values.size() && i < LISTING_LABELS.length; i++) {
            page.append("<div class=\"hAyfc\"><div class=\"BgcNfc\">").append(LISTING_LABELS[i])
                    .append("</div><span class=\"htlgb\"><div class=\"IQ1z0d\"><span class=\"htlgb\">")
                    .append(values.get(i)).append("</span></div></span></div>");
        }
        return page.append("</div></body></html>").toString();
    }

    private static Map<String, String> decodeForm(String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        // Null or empty input gives an empty map. For example, "a=1&b&c=x=y" gives a=1, b="",
        // c="x=y", and a repeated name keeps its last value.
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] nameValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(String text) throws IOException {
        return text.getBytes("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // The fixed length comes from the body. A length of 0 would select chunked encoding, but
        // every answer here has a non-empty body.
        exchange.sendResponseHeaders(status, body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

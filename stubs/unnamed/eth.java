package unnamed;

import java.io.IOException;

/**
 * Stand-in for the HTTP client library's client interface (outside code that can't be had).
 */
public interface eth {
    /** Sends the request and gives back the response; IOException when the server can't be reached. */
    etk a(ety request) throws IOException;
}

package unnamed;

/**
 * Stand-in for the HTTP client library's POST request (outside code that can't be had).
 */
public class ety {
    final String url;
    eti entity;

    public ety(String url) {
        this.url = url;
    }

    /** Sets the request body. */
    public void a(eti entity) {
        this.entity = entity;
    }
}

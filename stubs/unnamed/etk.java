package unnamed;

/**
 * Stand-in for the HTTP client library's response (outside code that can't be had).
 */
public class etk {
    private final eti entity;

    etk(eti entity) {
        this.entity = entity;
    }

    /** The response body. */
    public eti b() {
        return entity;
    }
}

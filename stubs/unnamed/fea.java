package unnamed;

import java.io.IOException;

/**
 * Stand-in for the HTTP client library's body helpers (outside code that can't be had).
 */
public final class fea {

    private fea() {
    }

    /** Reads the body as text, in UTF-8. */
    public static String b(eti entity) throws IOException {
        return new String(entity.content, "UTF-8");
    }
}

package unnamed;

/**
 * Stand-in for the HTTP client library's message body (outside code that can't be had): the bytes
 * and their content type.
 */
public class eti {
    final byte[] content;
    final String contentType;

    eti(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }
}

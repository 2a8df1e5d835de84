package unnamed;

/**
 * Stand-in for the HTTP client library's name/value pair (outside code that can't be had).
 */
public class fcp {
    final String name;
    final String value;

    public fcp(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

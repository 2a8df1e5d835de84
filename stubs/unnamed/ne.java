package unnamed;

/**
 * Stand-in for the ads SDK's ad listener (not rebuilt here). c() is called when the ad closes.
 */
public class ne {
    public void c() {
    }
}

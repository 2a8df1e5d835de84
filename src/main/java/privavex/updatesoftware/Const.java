package privavex.updatesoftware;

/**
 * Global switch read in Applications.onCreate.
 */
public class Const {
    // enables the interstitial ad setup
    public static boolean enabled = true;
}

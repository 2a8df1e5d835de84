package privavex.updatesoftware;

public final class BuildConfig {
}

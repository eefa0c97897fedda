package base;

public final class Platform {
    public static final int SDK_VERSION = android.os.Build.VERSION.SDK_INT;

    private Platform() {
    }
}

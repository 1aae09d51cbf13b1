package res;

/**
 * Lottie icons of the tips dialog.
 */
public final class Animations {
    public static final int success = R.raw.success;
    public static final int error = R.raw.error;
    public static final int warn = R.raw.warn;
}

package res;

/**
 * Default button texts of the tips dialog.
 */
public final class Strings {
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
}

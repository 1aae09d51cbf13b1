/*
 * Static aliases for dialog theme ids and a window animation style id from this package's R class.
 */
package res;

/**
 * Dialog themes and the dialogs' window animation.
 */
public final class Styles {
    public static final int dialog = R.style.dialog;
    public static final int dialogFullScreen = R.style.dialogFullScreen;
    public static final int activityDialogFullScreen = R.style.activityDialogFullScreen;
    public static final int dialogAnimation = R.style.dialogAnimation;
}

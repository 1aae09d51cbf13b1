package res;

/**
 * Layouts of the shared dialogs.
 */
public final class Layouts {
    public static final int dialogLoading = R.layout.dialog_loading;
    public static final int dialogTips = R.layout.dialog_tips;
}

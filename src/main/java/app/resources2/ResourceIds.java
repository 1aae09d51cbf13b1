package app.resources2;

public final class ResourceIds {

    // Android view resource id
    public static final int viewId;

    static {
        // Assigned here, not inline, so callers read it at runtime rather than compiling it in.
        viewId = 2131296421;
    }

}

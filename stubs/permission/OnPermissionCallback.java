package permission;

import java.util.List;

/**
 * Stand-in for the permission library, which no registry here serves: the result of a request.
 */
public interface OnPermissionCallback {
    void onResult(List<String> granted, boolean allGranted);
}

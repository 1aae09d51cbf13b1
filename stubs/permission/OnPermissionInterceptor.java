package permission;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Stand-in for the permission library, which no registry here serves: the app launches the system
 * request and hands its result to the callback.
 */
public interface OnPermissionInterceptor {
    void launchPermissionRequest(Fragment fragment, List<String> permissions, OnPermissionCallback callback);
}

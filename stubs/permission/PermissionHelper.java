/*
 * request calls back at once with allGranted true when every collected permission is held;
 * otherwise it passes the fragment, names and callback to the interceptor.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library, which no registry here serves: checks grants and, for what
 * is not granted yet, leaves the system request to the interceptor.
 */
public final class PermissionHelper {
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public PermissionHelper permission(String name) {
        permissions.add(name);
        return this;
    }

    public PermissionHelper interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (hasPermissions(fragment.requireContext(), permissions.toArray(new String[0]))) {
            callback.onResult(permissions, true);
            return;
        }
        interceptor.launchPermissionRequest(fragment, permissions, callback);
    }

    public static boolean isGranted(Context context, String name) {
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            for (String name : group) {
                if (!isGranted(context, name)) {
                    return false;
                }
            }
        }
        return true;
    }
}

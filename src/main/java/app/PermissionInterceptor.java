/*
 * Runs a runtime permission request through the activity's result registry and reports which of
 * the requested permissions were granted. launchPermissionRequest registers a launcher and
 * launches it with the permission list. The result lambda unregisters that launcher before handing
 * the map to onResult. onResult keeps the granted names and tells the callback whether all of them
 * were granted.
 */
package app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permission.OnPermissionCallback;
import permission.OnPermissionInterceptor;

/**
 * Launches the system permission request from the fragment's activity and hands the result on.
 */
public final class PermissionInterceptor implements OnPermissionInterceptor {

    @Override
    public void launchPermissionRequest(Fragment fragment, List<String> permissions, OnPermissionCallback callback) {
        // A one-element list lets the result lambda reach the launcher, which does not exist yet
        // when the lambda is created.
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(fragment.requireActivity().getActivityResultRegistry().register("permission",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregisters first, so each launcher serves exactly one result.
                    launcher.get(0).unregister();
                    onResult(permissions, result, callback);
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    private static void onResult(List<String> permissions, Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String name : permissions) {
            // A permission absent from the result map counts as not granted.
            if (Boolean.TRUE.equals(result.get(name))) {
                granted.add(name);
            }
        }
        // The flag is true only when every requested name was granted; an empty request gives true
        // with an empty list.
        callback.onResult(granted, granted.size() == permissions.size());
    }
}

/*
 * Reads the app's own package info with its requested permissions and sorts each requested name by
 * the grant flag stored beside it at the same index. grantedPermissions and deniedPermissions
 * share permissions(boolean), which fetches the package info afresh on each call.
 */
package mdi.sdk.signals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * Splits the permissions the app's manifest requests into granted and denied ones.
 */
public final class PermissionInspector {
    public final Context context;

    public PermissionInspector(Context context) {
        this.context = context;
    }

    public ArrayList<String> grantedPermissions() throws PackageManager.NameNotFoundException {
        return permissions(true);
    }

    public ArrayList<String> deniedPermissions() throws PackageManager.NameNotFoundException {
        return permissions(false);
    }

    private ArrayList<String> permissions(boolean granted) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        ArrayList<String> result = new ArrayList<>();
        // An app whose manifest requests nothing has a null array here, so both lists come back
        // empty.
        if (info.requestedPermissions == null) {
            return result;
        }
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            // Without a flags array every permission counts as not granted, so it lands in the
            // denied list.
            boolean isGranted = info.requestedPermissionsFlags != null
                    && (info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
            if (isGranted == granted) {
                result.add(info.requestedPermissions[i]);
            }
        }
        return result;
    }
}

package mdi.sdk.signals;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Finds removable storage beside the primary external files directory.
 */
public abstract class StorageHelper {
    /**
     * Stats for the first removable volume that is not the primary directory, or null when there
     * is none (or only the primary one is mounted).
     */
    public static StatFs getExternalStorageStats(Context context, File primaryDir) {
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null || dir.equals(primaryDir)) {
                continue;
            }
            try {
                if (Environment.isExternalStorageRemovable(dir)) {
                    return new StatFs(dir.getPath());
                }
            } catch (IllegalArgumentException ignored) {
                // not a storage volume path
            }
        }
        return null;
    }
}

// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class SnapUtils {
    private SnapUtils() {
    }

    /**
     * A content URI for the file from the app's FileProvider, whose authority must be the package
     * name plus ".fileprovider". Null for a null file or a file that provider does not cover.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        if (file == null) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

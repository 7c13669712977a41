package com.galrotro.android.ticket.barcode;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File helpers for the stored ticket files.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes the directory with everything under it; false when something could not be removed.
     */
    public static boolean deleteDir(File dir) {
        return deleteFileOrDir(dir);
    }

    /**
     * Deletes a file, or a directory with everything under it; a missing file counts as deleted.
     */
    public static boolean deleteFileOrDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDir(child);
            }
        }
        return file.delete();
    }

    /**
     * A content Uri other apps can open for a downloaded file: the download's own Uri when it is
     * already a content Uri, otherwise one from the app's file provider; null when the file is
     * missing.
     */
    public static Uri convertFileToContentUri(Context context, Uri downloadResult, File file) {
        if (downloadResult != null && "content".equals(downloadResult.getScheme())) {
            return downloadResult;
        }
        if (file == null || !file.exists()) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}

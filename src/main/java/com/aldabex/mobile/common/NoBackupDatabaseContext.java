/*
 * Context wrapper that puts database files in the app's no-backup directory and creates that
 * directory when it is missing. When that directory is null, it falls back to the default database
 * path. A null name throws NullPointerException.
 */
package com.aldabex.mobile.common;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

public final class NoBackupDatabaseContext extends ContextWrapper {
    @Override
    public final File getDatabasePath(String name) {
        name.getClass();
        File noBackupFolder = this.getBaseContext().getNoBackupFilesDir();

        if (noBackupFolder == null) {
            return super.getDatabasePath(name);
        }
        if (!noBackupFolder.exists()) {
            noBackupFolder.mkdirs();
        }
        return new File(noBackupFolder, name);
    }

    public NoBackupDatabaseContext(Context context) {
        super(context);
    }
}

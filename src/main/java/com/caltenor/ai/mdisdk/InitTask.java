package com.caltenor.ai.mdisdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Runs startup storage work: saves the options, runs a one-time preference migration, then clears
 * queued events unless the stored SDK version string matches the current one, and finally stores
 * the current version. The version check must read before the write at the end, or a version
 * change would never be noticed. Migration errors are reported in their own catch so the version
 * steps still run.
 */
public final class InitTask implements Runnable {
    public final Context context;
    public final Options options;

    public InitTask(Context context2, Options options2) {
        this.context = context2;
        this.options = options2;
    }

    @Override
    public final void run() {
        Context context2 = this.context;
        try {
            PrefsStore.saveOptions(context2, this.options);
            PrefsStore.getInstance().getClass();
            try {
                // A stored state of 0, the default when absent, means migration has not been
                // handled yet; any other value skips both steps below.
                int migrationState = context2.getSharedPreferences("mdisdk_preferences", 0).getInt("zdkJKOYRHkmkjhj", 0);
                boolean contains = context2.getSharedPreferences("mdisdk_preferences", 0).contains("kdjdriMMMjdurIII");
                if (migrationState == 0) {
                    // If the older key exists its data is migrated; otherwise the state is only
                    // marked as done.
                    if (contains) {
                        PrefsStore.migratePreferences(context2);
                    } else {
                        PrefsStore.markMigrated(context2);
                    }
                }
            } catch (Throwable th) {
                MobileIntelligence.reportError(th);
            }
            // queued events from another SDK version are cleared
            if (context2 != null) {
                SharedPreferences sharedPreferences = context2.getSharedPreferences("mdisdk_preferences", 0);
                if (sharedPreferences != null) {
                    String string = sharedPreferences.getString("asalksjd3212aa", null);
                    // A missing or empty version is treated like a different version, so a first
                    // install also starts with an empty queue.
                    if (string == null || string.equals("")) {
                        PrefsStore.getInstance().getClass();
                        PrefsStore.clearQueuedEvents(context2);
                    } else if (!"1.2.58".equals(string)) {
                        PrefsStore.getInstance().getClass();
                        PrefsStore.clearQueuedEvents(context2);
                    }
                }
            }
            if (context2 != null) {
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("mdisdk_preferences", 0);
                if (sharedPreferences2 != null) {
                    // apply writes asynchronously, so a read right after this call may not yet see
                    // the new value on disk.
                    sharedPreferences2.edit().putString("asalksjd3212aa", "1.2.58").apply();
                }
            }
        } catch (Throwable th2) {
            MobileIntelligence.reportError(th2);
        }
    }
}

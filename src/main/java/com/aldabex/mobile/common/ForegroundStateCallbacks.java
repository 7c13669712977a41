/*
 * Marks the app as in the background when onTrimMemory reports TRIM_MEMORY_UI_HIDDEN, meaning its
 * UI is no longer visible. Other trim levels and the remaining callbacks do nothing.
 */
package com.aldabex.mobile.common;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class ForegroundStateCallbacks implements ComponentCallbacks2 {
    @Override
    public final void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            ForegroundMonitor.foregroundStateListenable.setValue(ForegroundState.ON_BACKGROUND);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
    }
}

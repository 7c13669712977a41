package com.galrotro.android.androidid;

import android.app.Application;
import android.provider.Settings;

/**
 * Implementation of {@link AndroidIdProvider} that fetches a value from {@link Settings.Secure}.
 */
final class AndroidSecureIdProvider implements AndroidIdProvider {
    private final Application application;

    AndroidSecureIdProvider(Application app) {
        application = app;
    }

    @Override
    public final String provideAndroidId() {
        // Read on every call and not cached. Settings.Secure.getString returns null when the
        // setting is absent.
        return Settings.Secure.getString(
                application.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}

package com.galrotro.android.tracking

import java.util.Locale

/**
 * Lets the tracking stores hear about locale changes; TrackingModule provides it over the app's
 * LocalizationChangeRegistry.
 */
public interface LocaleChangeListenerRegistry {
    public fun register(listener: (Locale?) -> Unit)
}

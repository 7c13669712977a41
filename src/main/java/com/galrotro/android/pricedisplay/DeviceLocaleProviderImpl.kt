package com.galrotro.android.pricedisplay

import android.app.Application
import dev.zacsweers.metro.Inject
import java.util.Locale

/**
 * Reads the device's primary locale from the application's current configuration on every access,
 * so a locale change made while the app runs is seen at once.
 */
@Inject
public class DeviceLocaleProviderImpl(
    private val application: Application,
) : DeviceLocaleProvider {
    public val locale: Locale
        get() = application.resources.configuration.locales[0]


    public class MetroFactory(
        @JvmField public val application: dev.zacsweers.metro.Provider<Application>,
    ) : dev.zacsweers.metro.Provider<DeviceLocaleProviderImpl> {
        override fun invoke(): DeviceLocaleProviderImpl = DeviceLocaleProviderImpl(application())
    }
}

package com.galrotro.android.localization

/**
 * Where listeners sign up for the values re-read after a locale change; ChangeBroadcastReceiver exposes one.
 */
interface LocalizationChangeRegistry<T : Any> {
    fun register(listener: LocalizationChangeListener<T>)
}

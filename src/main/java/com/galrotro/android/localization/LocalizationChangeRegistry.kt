package com.galrotro.android.localization

/**
 * Has no members; ChangeBroadcastReceiver exposes an empty anonymous instance of it.
 */
interface LocalizationChangeRegistry<T : Any>

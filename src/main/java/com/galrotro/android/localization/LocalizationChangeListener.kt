/*
 * Callback that receives the value re-read after a locale change, which may be null.
 */
package com.galrotro.android.localization

interface LocalizationChangeListener<T : Any> {
    fun onChanged(value: T?)
}

/*
 * Returns null for every model it is given.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsModel

internal object SettingsModelNullMapper : (SettingsModel) -> Nothing? {
    override fun invoke(model: SettingsModel): Nothing? = null
}

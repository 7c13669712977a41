package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.presentation.Async

internal object LoadingSettingsModel : (Void?) -> SettingsModel {
    /**
     * The input is ignored; every start is Loading, with null and both flags false.
     */
    override fun invoke(value: Void?): SettingsModel = SettingsModel(Async.Loading, null, false, false)
}

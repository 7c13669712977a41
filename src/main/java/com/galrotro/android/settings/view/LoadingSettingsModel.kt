/*
 * Supplies the starting settings model, always in the loading state.
 */
package com.galrotro.android.settings.view

import android.os.Parcelable
import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.presentation.Async

internal object LoadingSettingsModel : (Parcelable?) -> SettingsModel {
    /**
     * Any restored Parcelable is ignored, so a recreated screen starts from loading again.
     */
    override fun invoke(value: Parcelable?): SettingsModel = SettingsModel(Async.Loading, null, false, false)
}

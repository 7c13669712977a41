/*
 * Injects the location picker activity and, via the inherited LocationPickerFragmentInjector, its
 * fragment; SettingsActivityComponent inherits the same injector.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.LocationPickerFragmentInjector
import com.galrotro.android.ui.activities.LocationPickerActivity

interface LocationPickerActivityComponent : LocationPickerFragmentInjector {
    fun inject(activity: LocationPickerActivity)
}

/*
 * Declares one inject method that takes a LocationPickerFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.LocationPickerFragment

interface LocationPickerFragmentInjector {
  fun inject(fragment: LocationPickerFragment)
}

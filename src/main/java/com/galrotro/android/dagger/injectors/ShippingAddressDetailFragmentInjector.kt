package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment

interface ShippingAddressDetailFragmentInjector {
  /**
   * Callers pass the fragment itself, so the parameter is never null.
   */
  fun inject(fragment: ShippingAddressDetailFragment)
}

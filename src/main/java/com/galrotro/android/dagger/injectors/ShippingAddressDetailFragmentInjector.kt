package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment

interface ShippingAddressDetailFragmentInjector {
  /**
   * The parameter is nullable, so callers may pass null here.
   */
  fun inject(fragment: ShippingAddressDetailFragment?)
}

/*
 * Declares one inject method that takes a ShippingAddressMasterFragment.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.ShippingAddressMasterFragment

interface ShippingAddressMasterFragmentInjector {
  fun inject(fragment: ShippingAddressMasterFragment)
}

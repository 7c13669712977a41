/*
 * Injects the add shipping address activity and, through ShippingAddressDetailFragmentInjector,
 * the detail fragment, using the same injector the management activity's component inherits.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.ShippingAddressDetailFragmentInjector
import com.galrotro.android.ui.activities.ShippingAddressAddActivity

interface ShippingAddressAddActivityComponent : ShippingAddressDetailFragmentInjector {
    fun inject(activity: ShippingAddressAddActivity)
}

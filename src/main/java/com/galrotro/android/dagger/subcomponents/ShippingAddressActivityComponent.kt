/*
 * Injects the shipping address management activity and, through two inherited injectors, its
 * master and detail fragments; ShippingAddressAddActivityComponent inherits only the detail one.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.ShippingAddressDetailFragmentInjector
import com.galrotro.android.dagger.injectors.ShippingAddressMasterFragmentInjector
import com.galrotro.android.ui.activities.ShippingAddressManagementActivity

interface ShippingAddressActivityComponent : ShippingAddressDetailFragmentInjector, ShippingAddressMasterFragmentInjector {
    fun inject(activity: ShippingAddressManagementActivity)
}

/*
 * Dagger module whose only member is a nullable CheckoutDataMemoryStore val, initialised to null
 * and never reassigned.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.legacy.checkout.data.memory.CheckoutDataMemoryStore
import dagger.Module

@Module
class CheckoutSingletonModule {

    // Replacement CheckoutDataMemoryStore; none by default.
    val checkoutDataMemoryStoreOverride: CheckoutDataMemoryStore? = null
}

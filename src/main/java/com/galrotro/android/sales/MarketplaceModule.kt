/*
 * Dagger module declaring no bindings, with an empty companion object.
 */
package com.galrotro.android.sales

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
abstract class MarketplaceModule {
    companion object
}

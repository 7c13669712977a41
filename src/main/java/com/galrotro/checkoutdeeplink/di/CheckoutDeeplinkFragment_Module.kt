package com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.host.FeatureHostScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Empty module contributed to FeatureHostScope; the anvil hint references it and it declares no bindings.
 */
@ContributesTo(FeatureHostScope::class)
@Module
class CheckoutDeeplinkFragment_Module

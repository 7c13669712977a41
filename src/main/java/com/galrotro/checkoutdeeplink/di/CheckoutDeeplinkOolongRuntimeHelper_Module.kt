package com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Empty module contributed to FeatureScope; the anvil hint references it and it declares no bindings.
 */
@ContributesTo(FeatureScope::class)
@Module
class CheckoutDeeplinkOolongRuntimeHelper_Module

package com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.host.FeatureHostScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Contributed to FeatureHostScope; the anvil hint references it and it declares no members.
 */
@ContributesTo(FeatureHostScope::class)
public interface CheckoutDeeplinkFragment_ComponentProvider

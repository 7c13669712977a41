/*
 * Empty Dagger module that Anvil contributes to ComposeFeatureScope; it declares no bindings of
 * its own.
 */
package com.galrotro.android.promocodes.di

import com.galrotro.anvil.ComposeFeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(
  scope = ComposeFeatureScope::class,
)
public class PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_ComposeFeatureDiscoveryModule

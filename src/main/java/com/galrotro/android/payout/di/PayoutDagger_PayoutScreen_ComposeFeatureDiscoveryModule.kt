/*
 * Empty Dagger module that Anvil contributes to AppScope; it declares no bindings of its own.
 */
package com.galrotro.android.payout.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public class PayoutDagger_PayoutScreen_ComposeFeatureDiscoveryModule

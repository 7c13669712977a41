/*
 * Empty Dagger module contributed to AppScope, with no provider methods of its own.
 */
package com.galrotro.android.payout.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public class PayoutFragmentDagger_FeatureDependencyGraphProviderModule

/*
 * Empty Dagger module contributed to AppScope for the payout fragment.
 */
package com.galrotro.android.payout.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
class PayoutFragment_Module

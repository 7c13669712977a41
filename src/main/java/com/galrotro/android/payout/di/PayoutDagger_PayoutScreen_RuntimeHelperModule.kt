package com.galrotro.android.payout.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Contributed to PayoutDagger rather than AppScope, so it joins only that graph.
 */
@ContributesTo(com.galrotro.android.payout.di.PayoutDagger::class)
@Module
public class PayoutDagger_PayoutScreen_RuntimeHelperModule

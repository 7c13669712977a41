package com.galrotro.android.payout.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo
class PayoutFragment_Module

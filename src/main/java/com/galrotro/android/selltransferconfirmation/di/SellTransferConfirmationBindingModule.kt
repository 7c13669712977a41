package com.galrotro.android.selltransferconfirmation.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Binding module for sell transfer confirmation dependencies.
 */
@Module
@ContributesTo(AppScope::class)
abstract class SellTransferConfirmationBindingModule

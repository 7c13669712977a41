package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.android.base.di.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Contributed to AppScope, so Anvil merges it into the app-level component.
 */
@Module
@ContributesTo(AppScope::class)
public class SellTransferConfirmationDagger_SellTransferConfirmationProvidedEffectsHelperModule

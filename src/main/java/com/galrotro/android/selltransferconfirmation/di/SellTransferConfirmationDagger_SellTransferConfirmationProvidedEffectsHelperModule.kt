/*
 * Empty Dagger module contributed to AppScope. It declares no bindings or provider methods of its
 * own.
 */
package com.galrotro.android.selltransferconfirmation.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
public class SellTransferConfirmationDagger_SellTransferConfirmationProvidedEffectsHelperModule

/*
 * Contributes a Dagger module with no bindings of its own to TransferSummaryFeatureDagger through
 * Anvil.
 */
package com.galrotro.android.transfers.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(
  scope = TransferSummaryFeatureDagger::class
)
@Module
public class TransferSummaryFeatureDagger_TransferSummaryProvidedEffectsHelperModule

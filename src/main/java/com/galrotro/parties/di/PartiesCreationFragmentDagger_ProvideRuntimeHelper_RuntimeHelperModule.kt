/*
 * Builds the OolongRuntimeHelper for parties creation from the presentation and three dispatchers.
 * Anvil contributes the module to AppScope. Because the provider is unscoped, each injection point
 * that asks for this helper type gets a fresh instance.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import android.os.Parcelable
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesCreationMessage
import com.galrotro.parties.presentation.PartiesCreationModel
import com.galrotro.parties.presentation.PartiesCreationPresentation
import com.galrotro.parties.presentation.PartiesCreationProps
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * The four arguments are passed positionally: runtime (no-parallelism computation), render (main),
 * then effects (IO). Their order must match the OolongRuntimeHelper constructor.
 */
@ContributesTo(AppScope::class)
@Module
internal class PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule {
  /**
   * Builds a new runtime helper on every call. With no scope annotation, each injection
   * receives its own runtime helper.
   */
  @Provides
  fun provideOolongRuntimeHelper(
    presentation: PartiesCreationPresentation,
    runtimeContext: NoParallelismComputationDispatcher,
    renderContext: MainDispatcher,
    effectContext: IoDispatcher,
  ): OolongRuntimeHelper<
      PartiesCreationMessage,
      PartiesCreationModel,
      PartiesCreationProps,
      Parcelable> = OolongRuntimeHelper(presentation, runtimeContext, renderContext, effectContext)

}

/*
 * Lets Dagger produce the parties-creation OolongRuntimeHelper. The factory holds one provider
 * each for the presentation and the runtime, render and effect dispatchers. On every get() call it
 * resolves all four and builds a new helper through the static method. No instance is cached, so
 * two get() calls return two distinct helpers. Each helper receives whatever the four providers
 * yield at that moment.
 */
package com.galrotro.parties.di

import android.os.Parcelable
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesCreationMessage
import com.galrotro.parties.presentation.PartiesCreationModel
import com.galrotro.parties.presentation.PartiesCreationPresentation
import com.galrotro.parties.presentation.PartiesCreationProps
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import javax.inject.Provider

internal class PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory(
  private val presentation: Provider<PartiesCreationPresentation>,
  private val runtimeContext: Provider<NoParallelismComputationDispatcher>,
  private val renderContext: Provider<MainDispatcher>,
  private val effectContext: Provider<IoDispatcher>,
) : Factory<OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel, PartiesCreationProps, Parcelable>> {
  /**
   * The providers are resolved in argument order, presentation first, and each one is called once
   * per get().
   */
  override fun `get`(): OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel,
      PartiesCreationProps, Parcelable> =
      provideOolongRuntimeHelper(presentation.get(), runtimeContext.get(), renderContext.get(), effectContext.get())

  public companion object {
    // create only stores the providers; nothing is resolved until get().
    @JvmStatic
    public
        fun
        create(
          presentation: Provider<PartiesCreationPresentation>,
          runtimeContext: Provider<NoParallelismComputationDispatcher>,
          renderContext: Provider<MainDispatcher>,
          effectContext: Provider<IoDispatcher>,
        ):
        PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory
        =
        PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory(presentation, runtimeContext, renderContext, effectContext)

    @JvmStatic
    public
        fun
        // Creates a new module instance on every call and delegates to its provider method.
        // checkNotNullFromProvides throws NullPointerException if that method ever returns null,
        // so a non-null helper is the only possible result.
        provideOolongRuntimeHelper(
          presentation: PartiesCreationPresentation,
          runtimeContext: NoParallelismComputationDispatcher,
          renderContext: MainDispatcher,
          effectContext: IoDispatcher,
        ):
        OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel, PartiesCreationProps,
        Parcelable> =
        checkNotNullFromProvides(PartiesCreationFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule().provideOolongRuntimeHelper(presentation, runtimeContext, renderContext, effectContext))
  }
}

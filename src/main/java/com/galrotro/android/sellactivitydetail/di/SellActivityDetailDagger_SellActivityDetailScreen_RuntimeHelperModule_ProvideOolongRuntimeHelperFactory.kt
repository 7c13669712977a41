/*
 * Dagger factory for the sell activity detail screen's OolongRuntimeHelper. create stores four
 * providers: presentation, computation, main and IO dispatchers. Each get() resolves all four and
 * hands them to a new runtime-helper module, whose result is null-checked. The companion also
 * offers a static path for callers that already hold the four values.
 */
package com.galrotro.android.sellactivitydetail.di

import android.os.Parcelable

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailPresentation
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class
    SellActivityDetailDagger_SellActivityDetailScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory(
  private val presentation: Provider<SellActivityDetailPresentation>,
  private val runtimeContext: Provider<NoParallelismComputationDispatcher>,
  private val renderContext: Provider<MainDispatcher>,
  private val effectContext: Provider<IoDispatcher>,
) :
    Factory<OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable>>
    {
  override
      fun get(): OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable>
      {
    // All four providers are resolved on each get(), in constructor order, before the module runs;
    // nothing is cached, so every call yields a new helper.
    return provideOolongRuntimeHelper(presentation.get(), runtimeContext.get(), renderContext.get(), effectContext.get())
  }

  public companion object {
    /**
     * JvmStatic makes the companion methods static members of the factory class, so callers need
     * no companion instance.
     */
    @JvmStatic
    public
        /**
         * Skips the providers: callers holding the four values get the same null-checked helper
         * that get() returns.
         */
        fun provideOolongRuntimeHelper(
          presentation: SellActivityDetailPresentation,
          runtimeContext: NoParallelismComputationDispatcher,
          renderContext: MainDispatcher,
          effectContext: IoDispatcher,
        ):
        OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable>
        =
        Preconditions.checkNotNullFromProvides(SellActivityDetailDagger_SellActivityDetailScreen_RuntimeHelperModule().provideOolongRuntimeHelper(presentation, runtimeContext, renderContext, effectContext))

    @JvmStatic
    public
        /**
         * Only stores the providers; none is resolved until get() runs, so building the factory
         * never creates the presentation or any dispatcher.
         */
        fun create(
          presentation: Provider<SellActivityDetailPresentation>,
          runtimeContext: Provider<NoParallelismComputationDispatcher>,
          renderContext: Provider<MainDispatcher>,
          effectContext: Provider<IoDispatcher>,
        ): SellActivityDetailDagger_SellActivityDetailScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory
        =
        SellActivityDetailDagger_SellActivityDetailScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory(presentation, runtimeContext, renderContext, effectContext)
  }
}

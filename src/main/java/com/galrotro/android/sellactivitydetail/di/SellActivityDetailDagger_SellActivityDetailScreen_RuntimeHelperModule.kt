/*
 * Builds the Oolong runtime helper that runs the sell activity detail screen, pairing its
 * presentation with three coroutine dispatchers.
 */
package com.galrotro.android.sellactivitydetail.di

import dev.zacsweers.metro.AppScope
import android.os.Parcelable

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailPresentation
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * Contributed to AppScope, so that component must be able to supply a
 * SellActivityDetailPresentation.
 */
@ContributesTo(AppScope::class)
@Module
internal class SellActivityDetailDagger_SellActivityDetailScreen_RuntimeHelperModule {
  /**
   * The dispatchers go to OolongRuntimeHelper by position: no-parallelism computation for the
   * runtime, main for rendering, IO for effects, so this order must match the constructor. The
   * type arguments fix the helper's message, model, props and Parcelable types. The method has no
   * scope annotation, so each injection gets a new helper.
   */
  @Provides
  public fun provideOolongRuntimeHelper(
    presentation: SellActivityDetailPresentation,
    runtimeContext: NoParallelismComputationDispatcher,
    renderContext: MainDispatcher,
    effectContext: IoDispatcher,
  ): OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable> =
      OolongRuntimeHelper(presentation, runtimeContext, renderContext, effectContext)
}

/*
 * Builds the OolongRuntimeHelper for the details screen from its presentation and three coroutine
 * dispatchers. Each invoke creates a new helper and calls the presentation and
 * computation-dispatcher factories again. The IO and main dispatchers are read through
 * DoubleCheck.value, so the same instances are reused across calls.
 */
package com.galrotro.android.incentiveprogram.di

import android.os.Parcelable
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsMessage
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsModel
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsPresentation
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsScreenProps
import com.galrotro.coroutines.android.di.CoroutinesModule
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

object IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_RuntimeHelperModule {

  @Deprecated("")
  class ProvideOolongRuntimeHelperMetroFactory(
    private val presentation: IncentiveProgramDetailsPresentation.MetroFactory,
    private val ioDispatcher: DoubleCheck<IoDispatcher>,
    private val mainDispatcher: DoubleCheck<MainDispatcher>,
    private val noParallelismComputationDispatcher: CoroutinesModule.ProvidesNoParallelismComputationDispatcherMetroFactory,
  ) : Provider<
      OolongRuntimeHelper<IncentiveProgramDetailsMessage, IncentiveProgramDetailsModel,
      IncentiveProgramDetailsScreenProps, Parcelable>
      > {
    override operator fun invoke(): OolongRuntimeHelper<IncentiveProgramDetailsMessage,
        IncentiveProgramDetailsModel, IncentiveProgramDetailsScreenProps, Parcelable> = OolongRuntimeHelper(
          presentation = presentation(),
          runtimeContext = noParallelismComputationDispatcher(),
          renderContext = mainDispatcher.value,
          effectContext = ioDispatcher.value,
        )
  }
}

/*
 * Provider that assembles an OolongRuntimeHelper for the account credits screen from the
 * presentation factory and three coroutine dispatchers.
 */
package com.galrotro.android.accountcredits.di

import android.os.Parcelable
import com.galrotro.android.accountcredits.presentation.AccountCreditsMessage
import com.galrotro.android.accountcredits.presentation.AccountCreditsModel
import com.galrotro.android.accountcredits.presentation.AccountCreditsPresentation
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps
import com.galrotro.coroutines.android.di.CoroutinesModule
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

/**
 * The IO and main dispatchers come through DoubleCheck, so their instances are created once and
 * shared; the presentation and the computation dispatcher come from factories invoked on every
 * call.
 */
@Deprecated("")
public class `AccountCreditsScreenDagger_ProvideAccountCreditsScreen_RuntimeHelperModule$ProvideOolongRuntimeHelperMetroFactory`(
  private val presentation: AccountCreditsPresentation.MetroFactory,
  private val ioDispatcher: DoubleCheck<IoDispatcher>,
  private val mainDispatcher: DoubleCheck<MainDispatcher>,
  private val noParallelismComputationDispatcher: CoroutinesModule.ProvidesNoParallelismComputationDispatcherMetroFactory,
) :
    Provider<
        OolongRuntimeHelper<AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps, Parcelable>
      > {
  /**
   * Each call gets a presentation from its factory, reads both shared dispatchers and the
   * computation dispatcher, then builds a new helper. The constructor takes presentation,
   * computation, main, io, an order that differs from the fields, so keep it when editing.
   */
  override
  fun invoke(): OolongRuntimeHelper<AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps, Parcelable> {
    val accountCreditsPresentation = presentation()
    val io = ioDispatcher.value
    val main = mainDispatcher.value
    val computation = noParallelismComputationDispatcher()
    return OolongRuntimeHelper(accountCreditsPresentation, computation, main, io)
  }
}

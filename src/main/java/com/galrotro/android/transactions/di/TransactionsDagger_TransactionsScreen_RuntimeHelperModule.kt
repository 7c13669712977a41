/*
 * Assembles the OolongRuntimeHelper that runs the transactions presentation. Each invoke pulls the
 * presentation and three coroutine dispatchers from their providers and casts each one to its
 * expected type, which throws on a mismatch. It then hands them to a newly built helper. The
 * instances are shared only if the providers themselves return shared instances.
 */
package com.galrotro.android.transactions.di

import com.galrotro.android.transactions.presentation.TransactionsPresentation
import com.galrotro.coroutines.android.di.CoroutinesModule
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import dev.zacsweers.metro.Provider

class TransactionsDagger_TransactionsScreen_RuntimeHelperModule {
  @Deprecated("")
  class ProvideOolongRuntimeHelperMetroFactory(
    private val presentation: Provider<Any>,
    private val ioDispatcher: Provider<Any>,
    private val mainDispatcher: Provider<Any>,
    private val noParallelismComputationDispatcher: CoroutinesModule.ProvidesNoParallelismComputationDispatcherMetroFactory,
  ) : Provider<Any> {
    override fun invoke(): Any {
      val presentation = this.presentation.invoke() as TransactionsPresentation
      val ioDispatcher = this.ioDispatcher.invoke() as IoDispatcher
      val mainDispatcher = this.mainDispatcher.invoke() as MainDispatcher
      // Unlike the other three inputs, this one comes from a concrete CoroutinesModule factory
      // rather than a generic Provider.
      val noParallelismComputationDispatcher =
          this.noParallelismComputationDispatcher.invoke() as NoParallelismComputationDispatcher
      // The first three type arguments are inferred from the presentation, and only the last is
      // fixed to Parcelable. The order differs from the fields: the no-parallelism dispatcher is
      // passed second and the IO dispatcher last.
      return OolongRuntimeHelper<_, _, _, android.os.Parcelable>(presentation, noParallelismComputationDispatcher, mainDispatcher, ioDispatcher)
    }
  }
}

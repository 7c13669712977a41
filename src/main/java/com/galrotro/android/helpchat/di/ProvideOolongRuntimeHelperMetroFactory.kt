/*
 * Assembles the OolongRuntimeHelper that runs the help chat presentation from a
 * HelpChatPresentation and three coroutine dispatchers. The IO and main dispatchers are read from
 * DoubleCheck holders and so are shared between invokes. The presentation and the computation
 * dispatcher come from factories that are called again each time.
 */
package com.galrotro.android.helpchat.di

import android.os.Parcelable
import com.galrotro.android.helpchat.presentation.HelpChatPresentation
import com.galrotro.android.helpchat.presentation.Message
import com.galrotro.android.helpchat.presentation.Model
import com.galrotro.android.helpchat.presentation.Props
import com.galrotro.coroutines.android.di.CoroutinesModule
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

@Deprecated("This is a generated class.")
public class ProvideOolongRuntimeHelperMetroFactory(
  public val presentation: HelpChatPresentation.MetroFactory,
  public val ioDispatcher: DoubleCheck<*>,
  public val mainDispatcher: DoubleCheck<*>,
  public val noParallelismComputationDispatcher:
      CoroutinesModule.ProvidesNoParallelismComputationDispatcherMetroFactory,
) : Provider<Any> {
  public override fun invoke(): Any {
    val presentation = presentation() as HelpChatPresentation
    // Each cast expects the holder or factory to yield exactly the named dispatcher type. A
    // mismatch throws ClassCastException before the helper is built.
    val ioDispatcher = ioDispatcher.value as IoDispatcher
    val mainDispatcher = mainDispatcher.value as MainDispatcher
    val noParallelismComputationDispatcher = noParallelismComputationDispatcher() as
        NoParallelismComputationDispatcher
    // Arguments are positional in the order presentation, computation, main, IO. They must follow
    // OolongRuntimeHelper's parameter order, not this class's field order.
    return OolongRuntimeHelper<Message, Model, Props, Parcelable>(presentation, noParallelismComputationDispatcher, mainDispatcher, ioDispatcher)
  }
}

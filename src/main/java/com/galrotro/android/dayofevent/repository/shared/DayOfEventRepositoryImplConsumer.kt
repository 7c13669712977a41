/*
 * Adapts a one-argument Kotlin function to an Rx Consumer by passing each accepted value straight
 * to that function.
 */
package com.galrotro.android.dayofevent.repository.shared

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class DayOfEventRepositoryImplConsumer(
  val function: Function1<Any?, Unit>,
  val classId: Byte,
) : Consumer<Any?> {
  override fun accept(t: Any?) {
    function.invoke(t)
  }
}

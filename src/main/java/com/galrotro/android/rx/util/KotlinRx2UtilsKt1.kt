/*
 * Adapts the `invoke` call on the named class's `INSTANCE` into an RxJava `Function` over untyped
 * values.
 */
package com.galrotro.android.rx.util

import com.galrotro.android.ui.fragments.`TabbedVenuesFragment$load10UpcomingEventsForVenue$$inlined$combineLatest$1`
import io.reactivex.functions.Function

class KotlinRx2UtilsKt1 : Function<Any, Any?> {
  override fun apply(t: Any): Any? {
    return `TabbedVenuesFragment$load10UpcomingEventsForVenue$$inlined$combineLatest$1`.INSTANCE.invoke(t)
  }
}

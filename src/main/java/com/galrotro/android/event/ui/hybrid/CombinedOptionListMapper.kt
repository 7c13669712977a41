/*
 * Turns a two-element array into a pair of an Option and a nullable List. Any other shape fails a
 * cast.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import io.reactivex.functions.Function

internal object CombinedOptionListMapper : Function<Any, Pair<Option<*>, List<*>?>> {
    override fun apply(t: Any): Pair<Option<*>, List<*>?> {
        t as Array<*>

        return (t[0] as Option<*>) to (t[1] as List<*>?)
    }
}

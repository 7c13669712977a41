/*
 * Maps a Pair emission to its first element, cast to Option, and drops the second element.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Option

import io.reactivex.functions.Function

import kotlin.Pair

internal object ExploreEventFragmentOnStartMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as Pair<*, *>).first as Option<*>
    }
}

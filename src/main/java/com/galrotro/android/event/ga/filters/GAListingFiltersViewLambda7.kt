/*
 * Adapts Kotlin function objects to the RxJava Function interface: apply casts captured to the
 * type that classId names, invokes it, and casts the result to the type that branch expects, which
 * is List, Boolean, String, Option or Pair. A mismatched classId, or a result of another type,
 * throws ClassCastException inside the stream.
 */
package com.galrotro.android.event.ga.filters

import arrow.core.Option

import com.galrotro.android.deeplink.UrisKtLambda0

import io.reactivex.functions.Function

class GAListingFiltersViewLambda7(
    val captured: Function1<*, *>,
    val classId: Byte,
) : Function<Any, Any> {
    override fun apply(p0: Any): Any {
        return when (classId.toInt()) {
            0 -> (captured as UrisKtLambda0).invoke(p0) as List<*>
            1 -> (captured as GAListingFiltersViewLambda3).invoke(p0) as List<*>
            2 -> (captured as GAListingFiltersViewLambda3).invoke(p0) as List<*>
            3 -> (captured as UrisKtLambda0).invoke(p0) as Boolean
            4 -> (captured as UrisKtLambda0).invoke(p0) as Boolean
            5 -> (captured as UrisKtLambda0).invoke(p0) as List<*>
            6 -> (captured as GAListingFiltersViewLambda3).invoke(p0) as String
            7 -> (captured as UrisKtLambda0).invoke(p0) as Option<*>
            // Branch 8 is the only one that wraps GAListingFiltersViewLambda38.
            8 -> (captured as GAListingFiltersViewLambda38).invoke(p0) as Pair<*, *>
            9 -> (captured as UrisKtLambda0).invoke(p0) as Boolean
            else -> (captured as UrisKtLambda0).invoke(p0) as Boolean
        }
    }
}

/*
 * Wraps the converter's attribution query map in a Callable, so the map is built only when call
 * runs.
 */
package com.galrotro.android.map

import com.galrotro.android.analytics.attribution.AttributionParamsConverter

import java.util.concurrent.Callable

internal class AttributionParamsQueryMapCallable(
    private val attributionParamsConverter: AttributionParamsConverter
) : Callable<Any?> {
    override fun call(): Any? = attributionParamsConverter.attributionParamsQueryMap()
}

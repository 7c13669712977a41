/*
 * Returns a value from a captured object chosen by delegatedFunctionId: a State's number as Float,
 * Unit after running a go-back or plain callback, or whether a ScrollState is near its end.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import com.galrotro.android.venue.presentation.Props

class VenueComposablesLambda6(
    val delegatedFunctionId: Byte,
    val captured: Any,
) : Function0<Any> {

    override fun invoke(): Any {
        when (delegatedFunctionId.toInt()) {
            0 -> return ((captured as State<*>).value as Number).toFloat()
            1 -> {
                (captured as Props.Error).onGoBack.invoke()
                return Unit
            }
            2 -> {
                (captured as Function0<*>).invoke()
                return Unit
            }
            else -> {
                // With maxValue 1000, a value of 900 gives true and 899 gives false; a maxValue of
                // 0 or Int.MAX_VALUE gives false.
                val scrollState = captured as ScrollState
                val maxValue = scrollState.maxValue
                val value = scrollState.value
                // True once scrolled to within 100px of a known, finite end
                return maxValue > 0 && maxValue != Int.MAX_VALUE && value >= maxValue - 100
            }
        }
    }
}

/*
 * Adapts a one-argument callback held in a MutableState into a Function1 that reads the state's
 * value at each call, so the latest stored callback is the one invoked.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.MutableState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

class VenueComposablesLambda12(
    val state: MutableState<*>,
    val delegatedFunctionId: Byte,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Id 1 casts the argument to VenueConfig; id 0 and every other id cast it to Event, so a
        // mismatched argument throws ClassCastException.
        when (delegatedFunctionId.toInt()) {
            0 -> (state.value as (Event) -> Unit).invoke(value as Event)
            1 -> (state.value as (VenueConfig) -> Unit).invoke(value as VenueConfig)
            else -> (state.value as (Event) -> Unit).invoke(value as Event)
        }
    }
}

/*
 * A no-argument action over a MutableState: id 1 sets a Boolean state to false; other ids invoke
 * the function currently stored in it.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.MutableState

class VenueComposablesLambda5(
    val state: MutableState<*>,
    val delegatedFunctionId: Byte,
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (delegatedFunctionId.toInt()) {
            0 -> (state.value as () -> Unit).invoke()
            1 -> (state as MutableState<Boolean>).value = false
            else -> (state.value as () -> Unit).invoke()
        }
    }
}

/*
 * Turns a Compose MutableState into the props callback, replacing the held value with each new
 * props object.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps

internal class PresentationPropsSetter(
    private val props: MutableState<EventInfoWindowProps?>
) : (EventInfoWindowProps) -> Unit {
    override fun invoke(props: EventInfoWindowProps) {
        // "this." is needed because the parameter hides the field of the same name.
        this.props.value = props
    }
}

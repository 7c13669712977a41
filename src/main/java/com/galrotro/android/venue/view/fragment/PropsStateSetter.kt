/*
 * Callback that writes each received Props into a Compose MutableState, which composables reading
 * it observe.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.MutableState
import com.galrotro.android.venue.presentation.Props

internal class PropsStateSetter(
    private val props: MutableState<Props>,
) : (Props) -> Unit {
    override fun invoke(value: Props) {
        props.value = value
    }
}
